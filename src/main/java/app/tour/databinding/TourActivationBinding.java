/*
 * Keeps the views of the tour_activation layout after a single lookup. inflate creates the layout
 * and passes its root to bind. bind finds the animation, title, description and both buttons by id
 * and stores them in final fields. If any of them is absent, it throws at once instead of leaving
 * a null field.
 */
package app.tour.databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import de.zenrorix.android.R;

/**
 * Binds tour_activation: the views its screen looks up.
 */
public final class TourActivationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button showTourButton;

  @NonNull
  public final Button acceptButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private TourActivationBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animation, @NonNull TextView title, @NonNull TextView description, @NonNull Button showTourButton, @NonNull Button acceptButton) {
    this.rootView = rootView;
    this.animation = animation;
    this.title = title;
    this.description = description;
    this.showTourButton = showTourButton;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and attaches afterwards by hand. LayoutInflater returns the
    // parent when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.tour_activation, parent, false);
    if (attachToParent) {
      // parent may be null, but a null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourActivationBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error below; the return inside runs only
    // when all five views are found.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.showTourButton;
      Button showTourButton = ViewBindings.findChildViewById(rootView, id);
      if (showTourButton == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      return new TourActivationBinding((LinearLayout) rootView, animation, title, description, showTourButton, acceptButton);
    }
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
