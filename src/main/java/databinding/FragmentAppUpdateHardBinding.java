/*
 * Collects the four views of the forced update layout, so the screen can set its image, texts and
 * button handler through fields. Creation always goes through bind, either directly on an existing
 * root or after one of the inflate methods. bind looks the views up in the order image, title,
 * description, button, and throws for the first one missing.
 */
package databinding;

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
import com.taltatia.images.view.TaltatiaImageView;
import de.zenrorix.android.R;

/**
 * Binds fragment_app_update_hard: the image, texts and update button of the forced update screen.
 */
public final class FragmentAppUpdateHardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TaltatiaImageView, so the view under R.id.imageView must be of that class. bind's
   * assignment casts it.
   */
  @NonNull
  public final TaltatiaImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button appUpdateUpdateButton;

  private FragmentAppUpdateHardBinding(@NonNull LinearLayout rootView,
      @NonNull TaltatiaImageView imageView, @NonNull TextView titleView,
      @NonNull TextView descriptionView, @NonNull Button appUpdateUpdateButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.appUpdateUpdateButton = appUpdateUpdateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind runs on the layout root rather than on
    // the parent.
    View root = inflater.inflate(R.layout.fragment_app_update_hard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateHardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and going to the
    // throw below.
    missingId: {
      id = R.id.imageView;
      TaltatiaImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.appUpdateUpdateButton;
      Button appUpdateUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateUpdateButton == null) {
        break missingId;
      }
      // Reached only with all four views found. The root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentAppUpdateHardBinding((LinearLayout) rootView, imageView, titleView,
          descriptionView, appUpdateUpdateButton);
    }
    // Turns the id reached before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
