/*
 * Collects the views of tour_user_location_preference under a FrameLayout root: a RecyclerView of
 * background brochures, the device and manual location buttons and a touch overlay view. It is a
 * plain view binding with no rebinding. inflate inflates the layout and hands it to bind, which
 * looks the four views up in order and builds the binding only when all are found, otherwise
 * throwing with the missing id's name.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds tour_user_location_preference: the views its screen looks up.
 */
public final class TourUserLocationPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView backgroundBrochures;

  @NonNull
  public final Button deviceLocationButton;

  @NonNull
  public final Button manualLocationButton;

  @NonNull
  public final View touchOverlay;

  /**
   * Reached only from bind, after every lookup succeeded, so no field is null.
   */
  private TourUserLocationPreferenceBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView backgroundBrochures,
      @NonNull Button deviceLocationButton, @NonNull Button manualLocationButton, @NonNull View touchOverlay) {
    this.rootView = rootView;
    this.backgroundBrochures = backgroundBrochures;
    this.deviceLocationButton = deviceLocationButton;
    this.manualLocationButton = manualLocationButton;
    this.touchOverlay = touchOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourUserLocationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourUserLocationPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; with attachToParent
    // true the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.tour_user_location_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourUserLocationPreferenceBinding bind(@NonNull View rootView) {
    // id keeps the last id tried: with the RecyclerView and device button found but
    // manualLocationButton absent, the block is left with id set to manualLocationButton's id, and
    // the message names it.
    int id;
    missingId: {
      id = R.id.backgroundBrochures;
      RecyclerView backgroundBrochures = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBrochures == null) {
        break missingId;
      }

      id = R.id.deviceLocationButton;
      Button deviceLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationButton == null) {
        break missingId;
      }

      id = R.id.manualLocationButton;
      Button manualLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (manualLocationButton == null) {
        break missingId;
      }

      id = R.id.touchOverlay;
      // The overlay is looked up as a plain View, so any view type with this id passes the check.
      View touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      return new TourUserLocationPreferenceBinding((FrameLayout) rootView, backgroundBrochures, deviceLocationButton,
          manualLocationButton, touchOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
