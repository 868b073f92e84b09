/*
 * Binds image_buttons: a FrameLayout, an ImageButton, a MaterialButton and a divider View under a
 * ConstraintLayout root. Unlike the other bindings here, the three-argument entry is named
 * inflateWithParent. The one-argument inflate calls it with no parent and no attaching. bind
 * checks the four children in field order and throws for the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ImageButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialButton button;

  /**
   * Typed as a plain View, so any widget with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  private ImageButtonsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final ImageButton imageButton,
      @NonNull final MaterialButton button, @NonNull final View divider) {
    this.rootView = rootView;
    this.frame = frame;
    this.imageButton = imageButton;
    this.button = button;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ImageButtonsBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When a parent is given it is used for layout params; attachToParent true needs it to be
    // non-null.
    final View root = inflater.inflate(R.layout.image_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonsBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      // Field names differ from ids here: frame comes from iconFrame and button from textButton.
      @Nullable final FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.iconFrame);
      if (frame == null) {
        id = R.id.iconFrame;
        break missingId;
      }

      @Nullable final ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.imageButton);
      if (imageButton == null) {
        id = R.id.imageButton;
        break missingId;
      }

      @Nullable final MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.textButton);
      if (button == null) {
        id = R.id.textButton;
        break missingId;
      }

      @Nullable final View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new ImageButtonsBinding((ConstraintLayout) rootView, frame, imageButton, button,
          divider);
    }
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
