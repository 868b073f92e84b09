package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for brochure_premium_item (no variables, no views that the code looks up), as the mapper builds it.
 */
public class BrochurePremiumItemBinding extends PlainLayoutBinding {

  public BrochurePremiumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
