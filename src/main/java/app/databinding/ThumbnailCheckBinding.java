/*
 * Binds thumbnail_check: the root reused as container, a BrochureThumbnailView, a MaterialCheckBox
 * and a FrameLayout. inflate builds the tree and hands it to bind. bind casts the root first, then
 * checks the three children in order. The first absent child is reported by resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.brochures.ui.BrochureThumbnailView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.R;

public final class ThumbnailCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, filled from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BrochureThumbnailView thumbnailView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final FrameLayout frame;

  private ThumbnailCheckBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container,
      @NonNull final BrochureThumbnailView thumbnailView,
      @NonNull final MaterialCheckBox checkBox, @NonNull final FrameLayout frame) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnailView = thumbnailView;
    this.checkBox = checkBox;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailCheckBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params; attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.thumbnail_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailCheckBinding bind(@NonNull final View rootView) {
    final int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException even
      // when children are missing.
      final @NonNull ConstraintLayout container = (ConstraintLayout) rootView;

      // The field thumbnailView comes from the id checkThumbnailView.
      @Nullable final BrochureThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, R.id.checkThumbnailView);
      if (thumbnailView == null) {
        id = R.id.checkThumbnailView;
        break missingId;
      }

      @Nullable final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }

      // Checked last. For example, with checkBox present but frame absent, the message names
      // frame.
      @Nullable final FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        id = R.id.frame;
        break missingId;
      }

      return new ThumbnailCheckBinding((ConstraintLayout) rootView, container, thumbnailView,
          checkBox, frame);
    }
    // Maps the recorded id to its resource name for the exception text.
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
