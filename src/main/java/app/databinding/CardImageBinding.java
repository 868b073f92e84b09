/*
 * Inflates the card_image layout and holds typed references to its card root and four required
 * children: an image view, an action button, a list and a constraint container. Callers either go
 * through inflate, which ends in bind, or call bind on a view tree they inflated themselves. bind
 * resolves each child by ID and either builds the holder or throws, naming the first ID it could
 * not find. All fields are final, so one instance stays tied to one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Resolved from the cardImage ID, so the field name and the layout ID differ.
   */
  @NonNull
  public final TaltatiaImageView imageView;

  /**
   * Resolved from the cardImageList ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CardImageBinding(@NonNull MaterialCardView rootView,
      @NonNull TaltatiaImageView imageView, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardImage;
      TaltatiaImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardImageList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast, not looked up, and the cast runs only after all four lookups succeed; a
      // root of another type throws ClassCastException here.
      return new CardImageBinding((MaterialCardView) rootView, imageView, actionButton,
          recyclerView, container);
    }
    // Reached only through a break, while id still holds the ID whose lookup returned null. For
    // example, a layout without the button gives a message ending in ":id/actionButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
