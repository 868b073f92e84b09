/*
 * Gives typed access to the overlay_item layout: a ConstraintLayout root, also exposed as the
 * content layout, holding a divider, an action ImageButton, a TaltatiaImageView and a label
 * TextView. inflate builds the tree and delegates to bind. bind looks up the four required
 * children by id and returns a holder, or throws with the name of the first missing id. The holder
 * only references views of the inflated hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.taltatia.images.view.TaltatiaImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton actionButton;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final TaltatiaImageView imageView;

  public final TextView labelView;

  private OverlayItemBinding(ConstraintLayout rootView,
      ImageButton actionButton, ConstraintLayout contentLayout,
      View divider, TaltatiaImageView imageView, TextView labelView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.imageView = imageView;
    this.labelView = labelView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OverlayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets bind receive the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayItemBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is taken as a plain View without a cast, so any view type carrying that id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The content layout is the root itself, so contentLayout and getRoot() are one object; this
      // cast runs only after the divider and action button were found, so a wrong root type goes
      // unnoticed until then.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The image is bound to overlay_image_view rather than a plain image_view id.
      id = R.id.overlay_image_view;
      TaltatiaImageView imageView = (TaltatiaImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new OverlayItemBinding((ConstraintLayout) rootView, actionButton, contentLayout, divider,
          imageView, labelView);
    }
    // id holds the lookup that returned null, so a missing label_view yields its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
