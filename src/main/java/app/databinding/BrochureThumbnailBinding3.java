/*
 * Gives typed access to the brochure_thumbnail_3 layout, whose ConstraintLayout root doubles as
 * the card layout and holds a thumbnail view, a material check box and a badge FrameLayout.
 * inflate creates the tree and defers to bind. bind looks up the three required children by id and
 * returns a holder, or throws with the name of the missing id. Fields only reference views that
 * are owned by the inflated hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrochureThumbnailBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout badgeContainer;

  public final MaterialCheckBox checkBox;

  public final ConstraintLayout cardLayout;

  public final BrochureThumbnailView thumbnailView;

  private BrochureThumbnailBinding3(ConstraintLayout rootView,
      FrameLayout badgeContainer, MaterialCheckBox checkBox,
      ConstraintLayout cardLayout, BrochureThumbnailView thumbnailView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.checkBox = checkBox;
    this.cardLayout = cardLayout;
    this.thumbnailView = thumbnailView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrochureThumbnailBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is attached separately so
    // that bind gets the layout root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.brochure_thumbnail_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrochureThumbnailBinding3 bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The card layout is the root itself, so cardLayout and getRoot() return the same object;
      // because this cast runs first, a root of another type fails with ClassCastException before
      // any child lookup.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      // Order is thumbnail, check box, badge container; with two missing, say check_box and
      // badge_container, only check_box is named.
      id = R.id.thumbnail_view;
      BrochureThumbnailView thumbnailView = (BrochureThumbnailView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.check_box;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FrameLayout badgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      return new BrochureThumbnailBinding3((ConstraintLayout) rootView, badgeContainer, checkBox,
          cardLayout, thumbnailView);
    }
    // id still holds the lookup that returned null, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
