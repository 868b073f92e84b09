package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for gdpr_localytics_section (no variables, no views that the code looks up), as the mapper builds it.
 */
public class GdprLocalyticsSectionBinding extends PlainLayoutBinding {

  public GdprLocalyticsSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
