package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_shopping_list_empty_screen (no variables, no views that the code looks up), as the mapper builds it.
 */
public class FragmentShoppingListEmptyScreenBinding extends PlainLayoutBinding {

  public FragmentShoppingListEmptyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
