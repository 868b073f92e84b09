/*
 * Gives typed access to the views of the brochure_bottom_card layout: a ConstraintLayout root
 * holding a brochure card view, a favorite button, a RecyclerView and a title TextView. inflate
 * builds the view tree and then passes its root to bind. bind finds each required child by id and
 * either returns a holder whose final fields point at those views or throws naming the first child
 * it could not find. The holder keeps references only and adds no state of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.taltatia.feature.brochures.ui.BrochureBottomCardView;
import com.taltatia.feature.favorites.FavoriteButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrochureBottomCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BrochureBottomCardView brochureCard;

  public final FavoriteButton favoriteButton;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  private BrochureBottomCardBinding(ConstraintLayout rootView,
      BrochureBottomCardView brochureCard, FavoriteButton favoriteButton,
      RecyclerView recyclerView, TextView titleView) {
    this.rootView = rootView;
    this.brochureCard = brochureCard;
    this.favoriteButton = favoriteButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrochureBottomCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // bind receives the layout's own root rather than the parent; passing true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.brochure_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrochureBottomCardBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run card, favorite button, recycler, title; if several are absent, only the first
      // in this order is reported.
      id = R.id.brochure_card;
      BrochureBottomCardView brochureCard = (BrochureBottomCardView) ViewBindings.findChildViewById(rootView, id);
      if (brochureCard == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      FavoriteButton favoriteButton = (FavoriteButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new BrochureBottomCardBinding((ConstraintLayout) rootView, brochureCard,
          favoriteButton, recyclerView, titleView);
    }
    // Reached only through a break, so id still holds the id that failed; a missing
    // favorite_button, for example, puts its full resource name in package:type/entry form into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
