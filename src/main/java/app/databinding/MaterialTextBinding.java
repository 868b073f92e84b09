/*
 * Binds the material_text layout, whose root is a single MaterialTextView with no child lookups.
 * bind only checks for null and casts, and inflate inflates the layout and wraps the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import de.zenrorix.android.R;

public final class MaterialTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private MaterialTextBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialTextBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no lookup runs that would fail on null. The message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new MaterialTextBinding((MaterialTextView) rootView);
  }

  @NonNull
  public static MaterialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
