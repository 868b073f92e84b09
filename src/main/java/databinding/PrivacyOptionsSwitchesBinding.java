/*
 * Binds an inflated privacy_options_switches layout with sixteen children: a title and info text,
 * thirteen PrivacyOptionsSwitchView rows, and a trailing text view. PrivacyOptionsBinding and
 * PrivacyOptionsFragmentBinding both call its bind on a view they found, so it runs nested inside
 * their lookups and its exception propagates out of theirs. bind checks the sixteen ids in
 * declaration order and breaks at the first absent one. Only after all are found does it cast the
 * root to LinearLayout and build the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltatia.feature.privacy.ui.PrivacyOptionsSwitchView;
import de.zenrorix.android.R;

/**
 * Binds privacy_options_switches: the views its screen looks up.
 */
public final class PrivacyOptionsSwitchesBinding implements ViewBinding {
  /**
   * Root LinearLayout; when bound from an enclosing binding, this is the view that binding found
   * under its switches id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferencesTitle;

  @NonNull
  public final TextView preferencesInfo;

  /**
   * First of thirteen fields of the same custom row type, each found under its own id. The set is
   * fixed by this class, so adding a row means a new field, constructor parameter and lookup.
   */
  @NonNull
  public final PrivacyOptionsSwitchView kraken;

  @NonNull
  public final PrivacyOptionsSwitchView personalisation;

  @NonNull
  public final PrivacyOptionsSwitchView adjust;

  @NonNull
  public final PrivacyOptionsSwitchView firebaseAnalytics;

  @NonNull
  public final PrivacyOptionsSwitchView firebaseCrashlytics;

  @NonNull
  public final PrivacyOptionsSwitchView marketing;

  @NonNull
  public final PrivacyOptionsSwitchView remarketingGoogle;

  @NonNull
  public final PrivacyOptionsSwitchView remarketingFacebook;

  @NonNull
  public final PrivacyOptionsSwitchView remarketingTikTok;

  @NonNull
  public final PrivacyOptionsSwitchView remarketingGmp;

  @NonNull
  public final PrivacyOptionsSwitchView remarketingSnapchat;

  @NonNull
  public final PrivacyOptionsSwitchView radar;

  @NonNull
  public final PrivacyOptionsSwitchView zendesk;

  /**
   * The last lookup in bind, so it is reached only once all thirteen rows exist.
   */
  @NonNull
  public final TextView privacyLink;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. The call at the end of
   * bind must keep that order, since many parameters share a type and a swap would still compile.
   */
  private PrivacyOptionsSwitchesBinding(@NonNull LinearLayout rootView, @NonNull TextView preferencesTitle, @NonNull TextView preferencesInfo, @NonNull PrivacyOptionsSwitchView kraken, @NonNull PrivacyOptionsSwitchView personalisation, @NonNull PrivacyOptionsSwitchView adjust, @NonNull PrivacyOptionsSwitchView firebaseAnalytics, @NonNull PrivacyOptionsSwitchView firebaseCrashlytics, @NonNull PrivacyOptionsSwitchView marketing, @NonNull PrivacyOptionsSwitchView remarketingGoogle, @NonNull PrivacyOptionsSwitchView remarketingFacebook, @NonNull PrivacyOptionsSwitchView remarketingTikTok, @NonNull PrivacyOptionsSwitchView remarketingGmp, @NonNull PrivacyOptionsSwitchView remarketingSnapchat, @NonNull PrivacyOptionsSwitchView radar, @NonNull PrivacyOptionsSwitchView zendesk, @NonNull TextView privacyLink) {
    this.rootView = rootView;
    this.preferencesTitle = preferencesTitle;
    this.preferencesInfo = preferencesInfo;
    this.kraken = kraken;
    this.personalisation = personalisation;
    this.adjust = adjust;
    this.firebaseAnalytics = firebaseAnalytics;
    this.firebaseCrashlytics = firebaseCrashlytics;
    this.marketing = marketing;
    this.remarketingGoogle = remarketingGoogle;
    this.remarketingFacebook = remarketingFacebook;
    this.remarketingTikTok = remarketingTikTok;
    this.remarketingGmp = remarketingGmp;
    this.remarketingSnapchat = remarketingSnapchat;
    this.radar = radar;
    this.zendesk = zendesk;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that the enclosing bindings expose as switches.getRoot().
    return rootView;
  }

  @NonNull
  public static PrivacyOptionsSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the block on its own with no parent, whereas the enclosing bindings bind a view
    // already inside their own tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyOptionsSwitchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the view passed to bind is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.privacy_options_switches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyOptionsSwitchesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if radar and zendesk are both missing, the break
    // at radar leaves id at radar and zendesk is never looked up.
    missingId: {
      id = R.id.preferencesTitle;
      TextView preferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTitle == null) {
        break missingId;
      }

      id = R.id.preferencesInfo;
      TextView preferencesInfo = ViewBindings.findChildViewById(rootView, id);
      if (preferencesInfo == null) {
        break missingId;
      }

      id = R.id.kraken;
      // Each row lookup assigns to the custom switch view type, so a different view class under
      // one of these ids throws ClassCastException here rather than the missing-view error.
      PrivacyOptionsSwitchView kraken = ViewBindings.findChildViewById(rootView, id);
      if (kraken == null) {
        break missingId;
      }

      id = R.id.personalisation;
      PrivacyOptionsSwitchView personalisation = ViewBindings.findChildViewById(rootView, id);
      if (personalisation == null) {
        break missingId;
      }

      id = R.id.adjust;
      PrivacyOptionsSwitchView adjust = ViewBindings.findChildViewById(rootView, id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.firebaseAnalytics;
      PrivacyOptionsSwitchView firebaseAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (firebaseAnalytics == null) {
        break missingId;
      }

      id = R.id.firebaseCrashlytics;
      PrivacyOptionsSwitchView firebaseCrashlytics = ViewBindings.findChildViewById(rootView, id);
      if (firebaseCrashlytics == null) {
        break missingId;
      }

      id = R.id.marketing;
      PrivacyOptionsSwitchView marketing = ViewBindings.findChildViewById(rootView, id);
      if (marketing == null) {
        break missingId;
      }

      id = R.id.remarketingGoogle;
      PrivacyOptionsSwitchView remarketingGoogle = ViewBindings.findChildViewById(rootView, id);
      if (remarketingGoogle == null) {
        break missingId;
      }

      id = R.id.remarketingFacebook;
      PrivacyOptionsSwitchView remarketingFacebook = ViewBindings.findChildViewById(rootView, id);
      if (remarketingFacebook == null) {
        break missingId;
      }

      id = R.id.remarketingTikTok;
      PrivacyOptionsSwitchView remarketingTikTok = ViewBindings.findChildViewById(rootView, id);
      if (remarketingTikTok == null) {
        break missingId;
      }

      id = R.id.remarketingGmp;
      PrivacyOptionsSwitchView remarketingGmp = ViewBindings.findChildViewById(rootView, id);
      if (remarketingGmp == null) {
        break missingId;
      }

      id = R.id.remarketingSnapchat;
      PrivacyOptionsSwitchView remarketingSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (remarketingSnapchat == null) {
        break missingId;
      }

      id = R.id.radar;
      PrivacyOptionsSwitchView radar = ViewBindings.findChildViewById(rootView, id);
      if (radar == null) {
        break missingId;
      }

      id = R.id.zendesk;
      PrivacyOptionsSwitchView zendesk = ViewBindings.findChildViewById(rootView, id);
      if (zendesk == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all sixteen lookups succeed.
      return new PrivacyOptionsSwitchesBinding((LinearLayout) rootView, preferencesTitle, preferencesInfo, kraken, personalisation, adjust, firebaseAnalytics, firebaseCrashlytics, marketing, remarketingGoogle, remarketingFacebook, remarketingTikTok, remarketingGmp, remarketingSnapchat, radar, zendesk, privacyLink);
    }
    // getResourceName yields the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
