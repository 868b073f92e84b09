package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_tour_location_request_page (no variables, no views that the code looks up), as the mapper builds it.
 */
public class FragmentTourLocationRequestPageBinding extends PlainLayoutBinding {

  public FragmentTourLocationRequestPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
