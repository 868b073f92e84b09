/*
 * Gives typed access to the gdpr_sect_facebook layout, a LinearLayout root holding the CheckBoxes
 * sdkAllowFacebook and sdkDenyFacebook. inflate creates the view tree and bind finds both boxes,
 * throwing if either is missing.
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
 * Binds gdpr_sect_facebook: the views its screen looks up.
 */
public final class GdprSectFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowFacebook;

  @NonNull
  public final CheckBox sdkDenyFacebook;

  private GdprSectFacebookBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowFacebook, @NonNull CheckBox sdkDenyFacebook) {
    this.rootView = rootView;
    this.sdkAllowFacebook = sdkAllowFacebook;
    this.sdkDenyFacebook = sdkDenyFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectFacebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, with attachToRoot false. When attachToParent is
    // true, addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.gdpr_sect_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectFacebookBinding bind(@NonNull View rootView) {
    int id;
    // Only a full set of lookups reaches the return. A break out of this block goes to the throw,
    // with id naming the missing view.
    missingId: {
      id = R.id.sdkAllowFacebook;
      CheckBox sdkAllowFacebook = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowFacebook == null) {
        break missingId;
      }

      id = R.id.sdkDenyFacebook;
      CheckBox sdkDenyFacebook = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyFacebook == null) {
        break missingId;
      }

      // bind requires the root to be a LinearLayout, and any other type fails this cast.
      return new GdprSectFacebookBinding((LinearLayout) rootView, sdkAllowFacebook, sdkDenyFacebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
