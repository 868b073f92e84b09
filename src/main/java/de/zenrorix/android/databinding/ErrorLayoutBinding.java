package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for error_layout (no variables, no views that the code looks up), as the mapper builds it.
 */
public class ErrorLayoutBinding extends PlainLayoutBinding {

  public ErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
