/*
 * Gives typed access to the gdpr_sect_radar layout: a LinearLayout root with the CheckBoxes
 * sdkAllowRadar and sdkDenyRadar. bind looks up both boxes once and stores them, and the inflate
 * overloads delegate to it.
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
 * Binds gdpr_sect_radar: the views its screen looks up.
 */
public final class GdprSectRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowRadar;

  @NonNull
  public final CheckBox sdkDenyRadar;

  private GdprSectRadarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowRadar, @NonNull CheckBox sdkDenyRadar) {
    this.rootView = rootView;
    this.sdkAllowRadar = sdkAllowRadar;
    this.sdkDenyRadar = sdkDenyRadar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. The view is attached
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gdpr_sect_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectRadarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so a null result can break out and still report which id
    // failed.
    missingId: {
      id = R.id.sdkAllowRadar;
      CheckBox sdkAllowRadar = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowRadar == null) {
        break missingId;
      }

      id = R.id.sdkDenyRadar;
      CheckBox sdkDenyRadar = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyRadar == null) {
        break missingId;
      }

      return new GdprSectRadarBinding((LinearLayout) rootView, sdkAllowRadar, sdkDenyRadar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if sdkDenyRadar is missing, id is R.id.sdkDenyRadar here, and the
    // NullPointerException carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
