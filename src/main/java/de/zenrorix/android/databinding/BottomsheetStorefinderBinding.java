package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for bottomsheet_storefinder (no variables, no views that the code looks up), as the mapper builds it.
 */
public class BottomsheetStorefinderBinding extends PlainLayoutBinding {

  public BottomsheetStorefinderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
