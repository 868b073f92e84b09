/*
 * Gives typed access to the card_image_2 layout, whose root is a MaterialCardView containing one
 * TaltatiaImageView. inflate builds the tree and passes it to bind. bind casts the root, finds the
 * image by id, and returns a holder or throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;

import com.taltatia.images.view.TaltatiaImageView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding2 implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  public final TaltatiaImageView imageView;

  private CardImageBinding2(MaterialCardView rootView,
      MaterialCardView cardView, TaltatiaImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardImageBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageBinding2 bind(View rootView) {
    // The card view is the root itself, so cardView and getRoot() are one object; the cast sits
    // outside the labeled block, so a wrong root type fails before the image lookup.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_view;
      TaltatiaImageView imageView = (TaltatiaImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root appears twice because the layout's root doubles as the bound card view.
      return new CardImageBinding2((MaterialCardView) rootView, cardView, imageView);
    }
    // Only the image lookup can break out, so the message always names image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
