/*
 * Holds the views of the gdpr_sect_firebase layout: the CheckBoxes sdkAllowFirebase and
 * sdkDenyFirebase under a LinearLayout root. Both inflate paths pass the new root to bind, which
 * looks each box up once.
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
 * Binds gdpr_sect_firebase: the views its screen looks up.
 */
public final class GdprSectFirebaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowFirebase;

  @NonNull
  public final CheckBox sdkDenyFirebase;

  private GdprSectFirebaseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowFirebase, @NonNull CheckBox sdkDenyFirebase) {
    this.rootView = rootView;
    this.sdkAllowFirebase = sdkAllowFirebase;
    this.sdkDenyFirebase = sdkDenyFirebase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it takes no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gdpr_sect_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectFirebaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before the lookup so that, if this lookup returns null, the error after the
      // block names this view.
      id = R.id.sdkAllowFirebase;
      CheckBox sdkAllowFirebase = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowFirebase == null) {
        break missingId;
      }

      id = R.id.sdkDenyFirebase;
      CheckBox sdkDenyFirebase = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyFirebase == null) {
        break missingId;
      }

      return new GdprSectFirebaseBinding((LinearLayout) rootView, sdkAllowFirebase, sdkDenyFirebase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks sdkAllowFirebase, the first lookup fails and id is
    // R.id.sdkAllowFirebase here, so the NullPointerException message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
