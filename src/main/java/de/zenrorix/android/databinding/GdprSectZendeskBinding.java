/*
 * Holds the views of the gdpr_sect_zendesk layout: a LinearLayout root with the CheckBoxes
 * sdkAllowZendesk and sdkDenyZendesk. Every construction path ends in bind, which resolves both
 * boxes once and fails fast if one is absent.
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
 * Binds gdpr_sect_zendesk: the views its screen looks up.
 */
public final class GdprSectZendeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowZendesk;

  @NonNull
  public final CheckBox sdkDenyZendesk;

  private GdprSectZendeskBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowZendesk, @NonNull CheckBox sdkDenyZendesk) {
    this.rootView = rootView;
    this.sdkAllowZendesk = sdkAllowZendesk;
    this.sdkDenyZendesk = sdkDenyZendesk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectZendeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectZendeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.gdpr_sect_zendesk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectZendeskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw, with id still set to that view, so only a
    // complete set of views is returned.
    missingId: {
      id = R.id.sdkAllowZendesk;
      CheckBox sdkAllowZendesk = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowZendesk == null) {
        break missingId;
      }

      id = R.id.sdkDenyZendesk;
      CheckBox sdkDenyZendesk = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyZendesk == null) {
        break missingId;
      }

      // bind requires a LinearLayout root. Any other view type fails this cast with a
      // ClassCastException before the binding is built.
      return new GdprSectZendeskBinding((LinearLayout) rootView, sdkAllowZendesk, sdkDenyZendesk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
