/*
 * Binds compose_thumbnail_card in the same shape as the compose thumbnail binding above: a
 * ComposeView, the root reused as container, and a BrochureThumbnailView. It differs in the layout
 * inflated and in the thumbnail's id, cardThumbnailView. inflate passes the new tree to bind,
 * which checks the two children and reports the first missing one by name.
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

public final class ComposeThumbnailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the cardThumbnailView id, even though the field keeps the name thumbnailView.
   */
  @NonNull
  public final BrochureThumbnailView thumbnailView;

  private ComposeThumbnailCardBinding(@NonNull final ConstraintLayout rootView,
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
  public static ComposeThumbnailCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent feeds layout params only; attaching needs a non-null parent.
    final View root = inflater.inflate(R.layout.compose_thumbnail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeThumbnailCardBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      // The composeView id also appears in the other compose binding. The search runs only inside
      // the given root, so each layout finds its own view.
      @Nullable final ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        id = R.id.composeView;
        break missingId;
      }
      // The cast comes after the ComposeView check, so a missing composeView is reported before a
      // root of the wrong type is noticed.
      final @NonNull ConstraintLayout container = (ConstraintLayout) rootView;

      @Nullable final BrochureThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, R.id.cardThumbnailView);
      if (thumbnailView == null) {
        id = R.id.cardThumbnailView;
        break missingId;
      }

      return new ComposeThumbnailCardBinding((ConstraintLayout) rootView, composeView, container,
          thumbnailView);
    }
    // Reports the first missing child by resource name.
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
