/*
 * Gives typed access to the gdpr_sect_cookies_internal_tracking layout: a LinearLayout root with
 * the CheckBoxes sdkAllowInternalTracking and sdkDenyInternalTracking. inflate builds the view
 * tree and hands it to bind. bind resolves both boxes once, so the fields are set for the
 * binding's whole life.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds gdpr_sect_cookies_internal_tracking: the views its screen looks up.
 */
public final class GdprSectCookiesInternalTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowInternalTracking;

  @NonNull
  public final CheckBox sdkDenyInternalTracking;

  private GdprSectCookiesInternalTrackingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowInternalTracking, @NonNull CheckBox sdkDenyInternalTracking) {
    this.rootView = rootView;
    this.sdkAllowInternalTracking = sdkAllowInternalTracking;
    this.sdkDenyInternalTracking = sdkDenyInternalTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectCookiesInternalTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectCookiesInternalTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here even when attaching. The parent only shapes the layout params,
    // and addView below attaches the view, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gdpr_sect_cookies_internal_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectCookiesInternalTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.sdkAllowInternalTracking;
      CheckBox sdkAllowInternalTracking = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowInternalTracking == null) {
        break missingId;
      }

      id = R.id.sdkDenyInternalTracking;
      CheckBox sdkDenyInternalTracking = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyInternalTracking == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout, and a view of another type passed to bind
      // fails here.
      return new GdprSectCookiesInternalTrackingBinding((LinearLayout) rootView, sdkAllowInternalTracking, sdkDenyInternalTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
