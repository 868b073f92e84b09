/*
 * Wraps a layout whose root is a ComposeView and gives typed access to it. inflate creates the
 * view and hands it to bind, which checks for null and casts the view, so a root of another type
 * fails with ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Binds a layout that is a single ComposeView: the root is the ComposeView itself.
 */
public final class ComposeViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ComposeViewBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout's own root comes back, and parent only
    // supplies layout params. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComposeViewBinding((ComposeView) rootView);
  }
}
