/*
 * Binds the button layout, whose single required child is a MaterialButton. inflate creates the
 * tree, and bind checks for the child, throwing with its resource name if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ButtonBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  private ButtonBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding2 bind(@NonNull final View rootView) {
    // The child is fetched as a plain View and cast only after the null check. A view with this id
    // but a different type therefore fails with ClassCastException when the binding is built.
    @Nullable View buttonView = ViewBindings.findChildViewById(rootView, R.id.button);
    if (buttonView == null) {
      // With one child there is no labeled block; the id is resolved to its name directly for the
      // message.
      final @NonNull String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonBinding2((ConstraintLayout) rootView, (MaterialButton) buttonView);
  }
}
