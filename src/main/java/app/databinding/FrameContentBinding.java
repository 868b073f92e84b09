/*
 * Binds frame_content, whose FrameLayout root holds one required child of any view type under the
 * id content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any widget class can fill the slot and no cast is made on it.
   */
  @NonNull
  public final View content;

  private FrameContentBinding(@NonNull final FrameLayout rootView, @NonNull final View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs it non-null.
    final View root = inflater.inflate(R.layout.frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull final View rootView) {
    // If no view carries the content id below the root, the next lines throw a
    // NullPointerException naming it.
    @Nullable View contentView = ViewBindings.findChildViewById(rootView, R.id.content);
    if (contentView == null) {
      final @NonNull String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Only the root is cast, to FrameLayout.
    return new FrameContentBinding((FrameLayout) rootView, contentView);
  }
}
