package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for opening_hours (no variables, no views that the code looks up), as the mapper builds it.
 */
public class OpeningHoursBinding extends PlainLayoutBinding {

  public OpeningHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
