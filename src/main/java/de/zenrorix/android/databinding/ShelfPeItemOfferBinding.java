package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for shelf_pe_item_offer (no variables, no views that the code looks up), as the mapper builds it.
 */
public class ShelfPeItemOfferBinding extends PlainLayoutBinding {

  public ShelfPeItemOfferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
