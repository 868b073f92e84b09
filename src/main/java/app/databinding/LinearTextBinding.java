/*
 * Binds linear_text: a LinearLayout root with one required TextView child found by the id
 * textView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private LinearTextBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent provides layout params only; attachToParent true requires it to be non-null.
    final View root = inflater.inflate(R.layout.linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull final View rootView) {
    // Fetched as a generic View and cast at construction. A non-TextView carrying this id throws
    // ClassCastException rather than the missing-view error.
    @Nullable View textViewView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textViewView == null) {
      // Reports the absent child by resource name.
      final @NonNull String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LinearTextBinding((LinearLayout) rootView, (TextView) textViewView);
  }
}
