/*
 * Wraps the gdpr_sect_appnexus layout, whose LinearLayout root holds the CheckBoxes
 * sdkAllowAppnexus and sdkDenyAppnexus. Callers either inflate the layout or pass an existing
 * view, and both paths go through bind, which finds both boxes or throws.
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
 * Binds gdpr_sect_appnexus: the views its screen looks up.
 */
public final class GdprSectAppnexusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowAppnexus;

  @NonNull
  public final CheckBox sdkDenyAppnexus;

  private GdprSectAppnexusBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowAppnexus, @NonNull CheckBox sdkDenyAppnexus) {
    this.rootView = rootView;
    this.sdkAllowAppnexus = sdkAllowAppnexus;
    this.sdkDenyAppnexus = sdkDenyAppnexus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectAppnexusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectAppnexusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gdpr_sect_appnexus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectAppnexusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if that lookup returns null the code after the block can
      // name the view in the error.
      id = R.id.sdkAllowAppnexus;
      CheckBox sdkAllowAppnexus = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowAppnexus == null) {
        break missingId;
      }

      id = R.id.sdkDenyAppnexus;
      CheckBox sdkDenyAppnexus = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyAppnexus == null) {
        break missingId;
      }

      return new GdprSectAppnexusBinding((LinearLayout) rootView, sdkAllowAppnexus, sdkDenyAppnexus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if sdkAllowAppnexus is found but sdkDenyAppnexus is absent, id is
    // R.id.sdkDenyAppnexus here, and the NullPointerException message ends with that id's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
