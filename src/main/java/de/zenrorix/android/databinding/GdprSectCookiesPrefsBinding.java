/*
 * Holds the two TextViews of the gdpr_sect_cookies_prefs layout, preferencesInfo and
 * gdprPrivacyPage, under a LinearLayout root. Inflating goes through bind, which looks up both
 * views once and fails fast if either is absent.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds gdpr_sect_cookies_prefs: the views its screen looks up.
 */
public final class GdprSectCookiesPrefsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferencesInfo;

  @NonNull
  public final TextView gdprPrivacyPage;

  private GdprSectCookiesPrefsBinding(@NonNull LinearLayout rootView, @NonNull TextView preferencesInfo, @NonNull TextView gdprPrivacyPage) {
    this.rootView = rootView;
    this.preferencesInfo = preferencesInfo;
    this.gdprPrivacyPage = gdprPrivacyPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectCookiesPrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectCookiesPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without being attached, so it is added at most once, by the addView
    // call below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.gdpr_sect_cookies_prefs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectCookiesPrefsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the throw, and id keeps the id that
    // failed.
    missingId: {
      id = R.id.preferencesInfo;
      TextView preferencesInfo = ViewBindings.findChildViewById(rootView, id);
      if (preferencesInfo == null) {
        break missingId;
      }

      id = R.id.gdprPrivacyPage;
      TextView gdprPrivacyPage = ViewBindings.findChildViewById(rootView, id);
      if (gdprPrivacyPage == null) {
        break missingId;
      }

      return new GdprSectCookiesPrefsBinding((LinearLayout) rootView, preferencesInfo, gdprPrivacyPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks gdprPrivacyPage, preferencesInfo is found first and id is
    // R.id.gdprPrivacyPage here, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
