/*
 * Binds the image_card_2 layout, a ConstraintLayout root with an icon, an image view and two text
 * views. bind casts the root into content, then requires each child in turn. It throws a
 * NullPointerException with the resource name of the first missing id. inflate inflates the
 * layout, attaches it if asked and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.images.view.TaltatiaImageView;
import de.zenrorix.android.R;

public final class ImageCardBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(); both refer to the root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TaltatiaImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ImageCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView icon, @NonNull TaltatiaImageView image, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The fields and ids differ: icon comes from icon2, image from image4, text1 from text12 and
      // text2 from text24.
      id = R.id.icon2;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image4;
      TaltatiaImageView image = (TaltatiaImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text24;
      TextView text2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // text1 and text2 are both TextView, so only their position keeps them apart in this call.
      return new ImageCardBinding2((ConstraintLayout) rootView, content, icon, image, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView attaches it afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
