/*
 * Binds image_check: the root reused as container, an image view, a MaterialCheckBox, a
 * FrameLayout and two TextViews. inflate and direct bind calls share one path. The root is cast
 * before any lookup, then the five children are checked in order. The first missing child is
 * reported by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.images.view.TaltatiaImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.R;

public final class ImageCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since bind fills it from a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TaltatiaImageView image;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ImageCheckBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final TaltatiaImageView image,
      @NonNull final MaterialCheckBox checkBox, @NonNull final FrameLayout frame,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.checkBox = checkBox;
    this.frame = frame;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCheckBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is for layout params; attaching needs it non-null.
    final View root = inflater.inflate(R.layout.image_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCheckBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is looked up.
      final @NonNull ConstraintLayout container = (ConstraintLayout) rootView;

      @Nullable final TaltatiaImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // The fields checkBox, frame, firstText and secondText come from the ids imageCheckBox,
      // imageFrame, imageFirstText and imageSecondText.
      @Nullable final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.imageCheckBox);
      if (checkBox == null) {
        id = R.id.imageCheckBox;
        break missingId;
      }

      @Nullable final FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.imageFrame);
      if (frame == null) {
        id = R.id.imageFrame;
        break missingId;
      }

      // If both imageFirstText and imageSecondText are absent, only imageFirstText is named,
      // because the block is left at this check.
      @Nullable final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.imageFirstText);
      if (firstText == null) {
        id = R.id.imageFirstText;
        break missingId;
      }

      @Nullable final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.imageSecondText);
      if (secondText == null) {
        id = R.id.imageSecondText;
        break missingId;
      }

      // Reached only when every lookup has returned a view.
      return new ImageCheckBinding((ConstraintLayout) rootView, container, image, checkBox, frame,
          firstText, secondText);
    }
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
