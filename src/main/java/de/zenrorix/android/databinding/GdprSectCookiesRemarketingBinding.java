/*
 * Wraps the gdpr_sect_cookies_remarketing layout: a LinearLayout root with the CheckBoxes
 * sdkAllowCookiesRemarketing and sdkDenyCookiesRemarketing. Either inflate overload ends in bind.
 * bind resolves both boxes once and stores them in final fields for the screen to read.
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
 * Binds gdpr_sect_cookies_remarketing: the views its screen looks up.
 */
public final class GdprSectCookiesRemarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowCookiesRemarketing;

  @NonNull
  public final CheckBox sdkDenyCookiesRemarketing;

  private GdprSectCookiesRemarketingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowCookiesRemarketing, @NonNull CheckBox sdkDenyCookiesRemarketing) {
    this.rootView = rootView;
    this.sdkAllowCookiesRemarketing = sdkAllowCookiesRemarketing;
    this.sdkDenyCookiesRemarketing = sdkDenyCookiesRemarketing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectCookiesRemarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout params from the parent are not
    // applied, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectCookiesRemarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gdpr_sect_cookies_remarketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectCookiesRemarketingBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id records which view is being sought, so a break out of the block still
    // knows what failed.
    missingId: {
      id = R.id.sdkAllowCookiesRemarketing;
      CheckBox sdkAllowCookiesRemarketing = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowCookiesRemarketing == null) {
        break missingId;
      }

      id = R.id.sdkDenyCookiesRemarketing;
      CheckBox sdkDenyCookiesRemarketing = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyCookiesRemarketing == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because a different view type passed to bind fails this
      // cast with a ClassCastException.
      return new GdprSectCookiesRemarketingBinding((LinearLayout) rootView, sdkAllowCookiesRemarketing, sdkDenyCookiesRemarketing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the missing view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
