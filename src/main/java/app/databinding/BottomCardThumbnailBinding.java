/*
 * Wraps the bottom_card_thumbnail layout so callers reach its root and two children through typed
 * fields instead of repeated id lookups. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they already have. bind checks each required child
 * in turn and stops at the first missing one. The binding object holds only these final
 * references.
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

import com.taltatia.feature.brochures.ui.BrochureBottomCardView;
import com.taltatia.feature.brochures.ui.BrochureThumbnailView;

import app.R;

public final class BottomCardThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root object itself: bind casts rootView rather than looking up a child, so
   * container and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BrochureBottomCardView bottomCard;

  @NonNull
  public final BrochureThumbnailView thumbnailView;

  private BottomCardThumbnailBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final BrochureBottomCardView bottomCard,
      @NonNull final BrochureThumbnailView thumbnailView) {
    this.rootView = rootView;
    this.container = container;
    this.bottomCard = bottomCard;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCardThumbnailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params that
    // suit the parent without adding the view yet. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    final View root = inflater.inflate(R.layout.bottom_card_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCardThumbnailBinding bind(@NonNull final View rootView) {
    final int id;
    // A failed lookup stores its id and breaks out of this labeled block, so only the code after
    // the block throws. The view reported is the first missing one in lookup order.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // checked.
      final @NonNull ConstraintLayout container = (ConstraintLayout) rootView;

      // Both child ids here come from a separate package's R class, while the layout itself is
      // taken from app.R.
      @Nullable final BrochureBottomCardView bottomCard = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.thumbnailBottomCard);
      if (bottomCard == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.thumbnailBottomCard;
        break missingId;
      }

      @Nullable final BrochureThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, com.taltatia.brochures.ui_brochures.R.id.brochureImage);
      if (thumbnailView == null) {
        id = com.taltatia.brochures.ui_brochures.R.id.brochureImage;
        break missingId;
      }

      return new BottomCardThumbnailBinding((ConstraintLayout) rootView, container, bottomCard,
          thumbnailView);
    }
    // Turns the numeric id into its full resource name, so the exception message names the view as
    // package:id/name.
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
