package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_favourite_list (no variables, no views that the code looks up), as the mapper builds it.
 */
public class FragmentFavouriteListBinding extends PlainLayoutBinding {

  public FragmentFavouriteListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
