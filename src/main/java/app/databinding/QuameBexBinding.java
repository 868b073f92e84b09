/*
 * Binds the quame_bex layout, whose root is a coordinator layout, to thirteen required child
 * views: buttons, texts, a toolbar, several layouts, a barrier and two custom widgets. Both
 * inflate overloads end in bind, and the one-argument form passes no parent and never attaches.
 * bind resolves the children one at a time in a fixed order, stops at the first absent ID and
 * throws with its resource name; the holder is built only once all thirteen resolve. The field
 * declaration order, the constructor parameter order and the lookup order all differ, so any edit
 * must follow the parameter list, not the field list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.taltatia.zenrorix.R;
import com.taltatia.zenrorix.quamebex.widget.BrochureSwipeOverlay;
import com.taltatia.zenrorix.quamebex.widget.NextBrochureButtonMultiPushView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuameBexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Although it is a constraint helper rather than visible content, the barrier is still found by
   * ID like the other children and must exist in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NextBrochureButtonMultiPushView nextBrochureButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final BrochureSwipeOverlay swipeOverlay;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order, not the field order. Several share a type (three buttons,
   * two constraint layouts, two texts), so a misplaced argument would still compile.
   */
  private QuameBexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull View dimView, @NonNull FrameLayout frame,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialButton tertiaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull NextBrochureButtonMultiPushView nextBrochureButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Barrier barrier,
      @NonNull BrochureSwipeOverlay swipeOverlay) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.dimView = dimView;
    this.frame = frame;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.nextBrochureButton = nextBrochureButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
    this.swipeOverlay = swipeOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuameBexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and false keeps
    // addView from running, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuameBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quame_bex, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a missing child throws after the parent already
      // holds the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuameBexBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nextBrochureButton;
      // findChildViewById is generic, so the type of the assigned local fixes the expected class.
      // A view of another class at this ID fails with ClassCastException rather than the
      // missing-view exception.
      NextBrochureButtonMultiPushView nextBrochureButton = ViewBindings.findChildViewById(rootView, id);
      if (nextBrochureButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The barrier is checked after both texts and before the swipe overlay, which is the last of
      // the thirteen.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.swipeOverlay;
      BrochureSwipeOverlay swipeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (swipeOverlay == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded; a root that is not a
      // CoordinatorLayout throws here.
      return new QuameBexBinding((CoordinatorLayout) rootView, primaryButton, dimView, frame,
          secondaryButton, tertiaryButton, contentLayout, toolbar, bottomLayout,
          nextBrochureButton, titleText, subtitleText, barrier, swipeOverlay);
    }
    // id holds the first ID that returned null. For example, if both toolbar and swipeOverlay are
    // absent, toolbar is checked earlier and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
