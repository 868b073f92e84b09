package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for shelf_feedback_tile_item (no variables, no views that the code looks up), as the mapper builds it.
 */
public class ShelfFeedbackTileItemBinding2 extends PlainLayoutBinding {

  public ShelfFeedbackTileItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
