/*
 * Binds a card layout whose MaterialCardView root contains one image view. bind first finds the
 * image by ID among the root's descendants, then casts the root, which serves both as the root and
 * as the card field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.images.view.TaltatiaImageView;
import com.google.android.material.card.MaterialCardView;
import de.zenrorix.android.R;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound from the view with ID image3.
   */
  @NonNull
  public final TaltatiaImageView image;

  @NonNull
  public final MaterialCardView card;

  private ImageCardBinding(@NonNull MaterialCardView rootView, @NonNull TaltatiaImageView image,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is missing, the NullPointerException is raised before the root's type is
      // checked.
      id = R.id.image3;
      TaltatiaImageView image = (TaltatiaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      MaterialCardView card = (MaterialCardView) rootView;

      return new ImageCardBinding((MaterialCardView) rootView, image, card);
    }
    // Converts the failing ID to its resource name for the message; reached only when the image
    // lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
