package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for gdpr_firebase_section (no variables, no views that the code looks up), as the mapper builds it.
 */
public class GdprFirebaseSectionBinding extends PlainLayoutBinding {

  public GdprFirebaseSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
