package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for offer_item (no variables, no views that the code looks up), as the mapper builds it.
 */
public class OfferItemBinding extends PlainLayoutBinding {

  public OfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
