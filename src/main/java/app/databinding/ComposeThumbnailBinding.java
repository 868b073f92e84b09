/*
 * Binds compose_thumbnail, exposing a ComposeView, the root again as container, and a
 * BrochureThumbnailView. inflate hands the new tree to bind. bind checks the ComposeView first,
 * then casts the root, then checks the thumbnail, throwing with the first missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;

import app.R;

public final class ComposeThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the same object as rootView, taken from the cast below rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BrochureThumbnailView thumbnailView;

  private ComposeThumbnailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComposeView composeView, @NonNull final ConstraintLayout container,
      @NonNull final BrochureThumbnailView thumbnailView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeThumbnailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given for layout params only; a null parent with attachToParent true fails at
    // addView.
    final View root = inflater.inflate(R.layout.compose_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeThumbnailBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      @Nullable final ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        id = R.id.composeView;
        break missingId;
      }
      // The cast runs after the ComposeView check. So a root that is not a ConstraintLayout and
      // also lacks composeView raises the missing-view NullPointerException rather than
      // ClassCastException.
      final @NonNull ConstraintLayout container = (ConstraintLayout) rootView;

      // Reached only when composeView was found. A missing thumbnail is then reported as
      // thumbnailView.
      @Nullable final BrochureThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, R.id.thumbnailView);
      if (thumbnailView == null) {
        id = R.id.thumbnailView;
        break missingId;
      }

      return new ComposeThumbnailBinding((ConstraintLayout) rootView, composeView, container,
          thumbnailView);
    }
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
