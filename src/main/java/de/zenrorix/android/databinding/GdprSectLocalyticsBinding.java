/*
 * Wraps the gdpr_sect_localytics layout: a LinearLayout root with the CheckBoxes
 * sdkAllowLocalytics and sdkDenyLocalytics. Inflating a fresh tree and binding an existing one
 * both go through bind, which finds the two boxes once or throws.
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
 * Binds gdpr_sect_localytics: the views its screen looks up.
 */
public final class GdprSectLocalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowLocalytics;

  @NonNull
  public final CheckBox sdkDenyLocalytics;

  private GdprSectLocalyticsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowLocalytics, @NonNull CheckBox sdkDenyLocalytics) {
    this.rootView = rootView;
    this.sdkAllowLocalytics = sdkAllowLocalytics;
    this.sdkDenyLocalytics = sdkDenyLocalytics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectLocalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectLocalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view, so it is attached once, by hand, below. Passing true for
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.gdpr_sect_localytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectLocalyticsBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. The first null result breaks to the throw, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.sdkAllowLocalytics;
      CheckBox sdkAllowLocalytics = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowLocalytics == null) {
        break missingId;
      }

      id = R.id.sdkDenyLocalytics;
      CheckBox sdkDenyLocalytics = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyLocalytics == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type passed to bind fails with a
      // ClassCastException.
      return new GdprSectLocalyticsBinding((LinearLayout) rootView, sdkAllowLocalytics, sdkDenyLocalytics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
