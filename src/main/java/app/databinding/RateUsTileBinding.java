/*
 * Gives typed access to a LinearLayout holding a question text with two buttons and a second title
 * with two more buttons. inflate either stands alone with no parent or takes a parent and an
 * attach flag, and both forms reach bind. bind checks the six children in declared order and
 * throws on the first one absent; otherwise it hands all six to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds rate_us_tile: the shelf tile asking whether the user likes the app (question with like and dislike buttons) and the feedback question that follows a dislike (title with yes and no buttons).
 */
public final class RateUsTileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateUsText;

  @NonNull
  public final Button rateUsButtonLike;

  @NonNull
  public final Button rateUsButtonDislike;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final Button feedbackButtonYes;

  @NonNull
  public final Button feedbackButtonNo;

  private RateUsTileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rateUsText,
      @NonNull Button rateUsButtonLike,
      @NonNull Button rateUsButtonDislike,
      @NonNull TextView feedbackTitle,
      @NonNull Button feedbackButtonYes,
      @NonNull Button feedbackButtonNo) {
    this.rootView = rootView;
    this.rateUsText = rateUsText;
    this.rateUsButtonLike = rateUsButtonLike;
    this.rateUsButtonDislike = rateUsButtonDislike;
    this.feedbackTitle = feedbackTitle;
    this.feedbackButtonYes = feedbackButtonYes;
    this.feedbackButtonNo = feedbackButtonNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the tile itself rather than parent. It is added by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_us_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsTileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before testing the result, so after a break id still names
    // the view that was not found. For example, if only feedbackButtonNo is missing, five lookups
    // succeed and the message carries its resource name.
    missingId: {
      id = R.id.rateUsText;
      TextView rateUsText = ViewBindings.findChildViewById(rootView, id);
      if (rateUsText == null) {
        break missingId;
      }

      id = R.id.rateUsButtonLike;
      Button rateUsButtonLike = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButtonLike == null) {
        break missingId;
      }

      id = R.id.rateUsButtonDislike;
      Button rateUsButtonDislike = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButtonDislike == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedbackButtonYes;
      Button feedbackButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonYes == null) {
        break missingId;
      }

      id = R.id.feedbackButtonNo;
      Button feedbackButtonNo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonNo == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException after all six children were found.
      return new RateUsTileBinding((LinearLayout) rootView, rateUsText, rateUsButtonLike, rateUsButtonDislike, feedbackTitle, feedbackButtonYes, feedbackButtonNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
