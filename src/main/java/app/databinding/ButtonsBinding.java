/*
 * Binds the buttons layout, which holds two MaterialButtons, a nested ConstraintLayout, two
 * TextViews and a Barrier beside the root. Both inflate and direct bind calls end in the same
 * lookup sequence. That sequence checks the six children in a fixed order and reports the first
 * missing one by name. Every id used here comes from app.R.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * This is a separate child found by its own id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the buttonsTitleText id, so the field name and the id differ.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Barrier barrier;

  private ButtonsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton primaryButton,
      @NonNull final MaterialButton secondaryButton,
      @NonNull final ConstraintLayout container, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final Barrier barrier) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true requires it to be non-null,
    // since addView is called on it.
    final View root = inflater.inflate(R.layout.buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBinding bind(@NonNull final View rootView) {
    final int id;
    // Lookups stop at the first failure. If both secondaryButton and barrier are absent, only
    // secondaryButton is reported: its lookup runs second and breaks out before barrier is
    // reached.
    missingId: {
      @Nullable final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
      if (primaryButton == null) {
        id = R.id.primaryButton;
        break missingId;
      }

      @Nullable final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
      if (secondaryButton == null) {
        id = R.id.secondaryButton;
        break missingId;
      }

      @Nullable final ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      @Nullable final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.buttonsTitleText);
      if (titleText == null) {
        id = R.id.buttonsTitleText;
        break missingId;
      }

      @Nullable final TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        id = R.id.subtitleText;
        break missingId;
      }

      @Nullable final Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new ButtonsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          container, titleText, subtitleText, barrier);
    }
    // The id recorded by the failing lookup is turned into its resource name for the exception
    // text.
    final @NonNull String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
