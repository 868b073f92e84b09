package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for list_item_brochure_placeholder (no variables, no views that the code looks up), as the mapper builds it.
 */
public class ListItemBrochurePlaceholderBinding2 extends PlainLayoutBinding {

  public ListItemBrochurePlaceholderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
