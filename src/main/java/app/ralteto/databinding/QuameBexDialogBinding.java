/*
 * Binds the tutorial sheet's layout to typed view fields. Inflate builds the view tree and passes
 * its root to bind. Bind looks up each required child by id and fails with that id's resource name
 * if one is absent.
 */
package app.ralteto.databinding;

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
 * Binds quame_bex_dialog: the tutorial animation of the brochure viewer, its title, description
 * and the button that closes the sheet.
 */
public final class QuameBexDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button quameBexTutorialButton;

  private QuameBexDialogBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button quameBexTutorialButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.quameBexTutorialButton = quameBexTutorialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuameBexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuameBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below; a true flag
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.quame_bex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuameBexDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id. For example, a layout without titleText ends with id = R.id.titleText.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.quameBexTutorialButton;
      Button quameBexTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (quameBexTutorialButton == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new QuameBexDialogBinding((LinearLayout) rootView, animationView, titleText, descriptionText,
          quameBexTutorialButton);
    }
    // Only a break reaches this line; the resource name, such as package:id/titleText, makes the
    // message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
