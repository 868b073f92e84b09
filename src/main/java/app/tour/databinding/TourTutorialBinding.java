/*
 * Keeps the tour_tutorial layout's single tour screen view in a final field. inflate builds the
 * layout and hands its root to bind, which looks the view up by id. If the view is missing, bind
 * throws a NullPointerException naming that id.
 */
package app.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltatia.feature.tour.tutorialscreen.TourTutorialScreen;
import de.zenrorix.android.R;

/**
 * Binds tour_tutorial: the views its screen looks up.
 */
public final class TourTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a custom view type, so the lookup in bind gives back that type directly.
   */
  @NonNull
  public final TourTutorialScreen tourScreen;

  private TourTutorialBinding(@NonNull FrameLayout rootView, @NonNull TourTutorialScreen tourScreen) {
    this.rootView = rootView;
    this.tourScreen = tourScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes false and attaches afterwards, so bind receives this layout's root.
    View root = inflater.inflate(R.layout.tour_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view; its id is kept so the error can name it.
      id = R.id.tourScreen;
      TourTutorialScreen tourScreen = ViewBindings.findChildViewById(rootView, id);
      if (tourScreen == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new TourTutorialBinding((FrameLayout) rootView, tourScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
