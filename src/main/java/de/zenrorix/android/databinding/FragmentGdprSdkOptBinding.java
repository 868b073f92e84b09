/*
 * Binds the GDPR consent screen: the accept-all, confirm and deny-all buttons plus ten consent
 * sections. Each section is held as its own binding wrapped around that section's view. bind looks
 * the views up in a fixed order, wraps each section once its view is found, and throws with the
 * resource name of the first absent view. The public constructor instead looks every view up with
 * findViewById and binds the sections before delegating to the private constructor, which stores
 * all fourteen references. A single dirty flag tracks pending rebinds, and executeBindings clears
 * it, since nothing is bound from data.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds fragment_gdpr_sdk_opt: the views its screen looks up.
 */
public final class FragmentGdprSdkOptBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptAllButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button denyAllButton;

  /**
   * Each section field is a nested binding over that section's view rather than the view itself,
   * so reach the section's views through it.
   */
  @NonNull
  public final GdprSectCookiesPrefsBinding gdprSectCookiesPrefs;

  @NonNull
  public final GdprSectLocalyticsBinding gdprSectLocalytics;

  @NonNull
  public final GdprSectFacebookBinding gdprSectFacebook;

  @NonNull
  public final GdprSectAppnexusBinding gdprSectAppnexus;

  @NonNull
  public final GdprSectAdjustBinding gdprSectAdjust;

  @NonNull
  public final GdprSectZendeskBinding gdprSectZendesk;

  @NonNull
  public final GdprSectFirebaseBinding gdprSectFirebase;

  @NonNull
  public final GdprSectCookiesRemarketingBinding gdprSectCookiesRemarketing;

  @NonNull
  public final GdprSectCookiesInternalTrackingBinding gdprSectCookiesInternalTracking;

  @NonNull
  public final GdprSectRadarBinding gdprSectRadar;

  public FragmentGdprSdkOptBinding(DataBindingComponent bindingComponent, View root) {
    // Java evaluates the arguments left to right, so all ten section bindings are built before the
    // private constructor runs and before super registers the root.
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.acceptAllButton),
        root.findViewById(R.id.confirmButton), root.findViewById(R.id.denyAllButton),
        GdprSectCookiesPrefsBinding.bind(root.findViewById(R.id.gdprSectCookiesPrefs)),
        GdprSectLocalyticsBinding.bind(root.findViewById(R.id.gdprSectLocalytics)),
        GdprSectFacebookBinding.bind(root.findViewById(R.id.gdprSectFacebook)),
        GdprSectAppnexusBinding.bind(root.findViewById(R.id.gdprSectAppnexus)),
        GdprSectAdjustBinding.bind(root.findViewById(R.id.gdprSectAdjust)),
        GdprSectZendeskBinding.bind(root.findViewById(R.id.gdprSectZendesk)),
        GdprSectFirebaseBinding.bind(root.findViewById(R.id.gdprSectFirebase)),
        GdprSectCookiesRemarketingBinding.bind(root.findViewById(R.id.gdprSectCookiesRemarketing)),
        GdprSectCookiesInternalTrackingBinding.bind(root.findViewById(R.id.gdprSectCookiesInternalTracking)),
        GdprSectRadarBinding.bind(root.findViewById(R.id.gdprSectRadar)));
  }

  private FragmentGdprSdkOptBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull Button acceptAllButton, @NonNull Button confirmButton, @NonNull Button denyAllButton, @NonNull GdprSectCookiesPrefsBinding gdprSectCookiesPrefs, @NonNull GdprSectLocalyticsBinding gdprSectLocalytics, @NonNull GdprSectFacebookBinding gdprSectFacebook, @NonNull GdprSectAppnexusBinding gdprSectAppnexus, @NonNull GdprSectAdjustBinding gdprSectAdjust, @NonNull GdprSectZendeskBinding gdprSectZendesk, @NonNull GdprSectFirebaseBinding gdprSectFirebase, @NonNull GdprSectCookiesRemarketingBinding gdprSectCookiesRemarketing, @NonNull GdprSectCookiesInternalTrackingBinding gdprSectCookiesInternalTracking, @NonNull GdprSectRadarBinding gdprSectRadar) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.acceptAllButton = acceptAllButton;
    this.confirmButton = confirmButton;
    this.denyAllButton = denyAllButton;
    this.gdprSectCookiesPrefs = gdprSectCookiesPrefs;
    this.gdprSectLocalytics = gdprSectLocalytics;
    this.gdprSectFacebook = gdprSectFacebook;
    this.gdprSectAppnexus = gdprSectAppnexus;
    this.gdprSectAdjust = gdprSectAdjust;
    this.gdprSectZendesk = gdprSectZendesk;
    this.gdprSectFirebase = gdprSectFirebase;
    this.gdprSectCookiesRemarketing = gdprSectCookiesRemarketing;
    this.gdprSectCookiesInternalTracking = gdprSectCookiesInternalTracking;
    this.gdprSectRadar = gdprSectRadar;
    // Clears the root's plain tag before setRootTag attaches this binding to the root view.
    rootView.setTag(null);
    setRootTag(rootView);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored at construction, typed more narrowly than the base
    // class's View.
    return rootView;
  }

  @NonNull
  public static FragmentGdprSdkOptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprSdkOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root for bind; the parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gdpr_sdk_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprSdkOptBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break always leaves it on the view that was
    // missing.
    int id;
    missingId: {
      // The three buttons are checked first, then the sections in the order their fields are
      // declared.
      id = R.id.acceptAllButton;
      Button acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.denyAllButton;
      Button denyAllButton = ViewBindings.findChildViewById(rootView, id);
      if (denyAllButton == null) {
        break missingId;
      }

      id = R.id.gdprSectCookiesPrefs;
      // Sections are looked up as a plain View and only then passed to their own binding's bind.
      View gdprSectCookiesPrefs = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectCookiesPrefs == null) {
        break missingId;
      }
      // Binding only after the null check means an absent section is reported by its own id rather
      // than failing inside the section's bind.
      GdprSectCookiesPrefsBinding binding_gdprSectCookiesPrefs = GdprSectCookiesPrefsBinding.bind(gdprSectCookiesPrefs);

      id = R.id.gdprSectLocalytics;
      View gdprSectLocalytics = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectLocalytics == null) {
        break missingId;
      }
      GdprSectLocalyticsBinding binding_gdprSectLocalytics = GdprSectLocalyticsBinding.bind(gdprSectLocalytics);

      id = R.id.gdprSectFacebook;
      View gdprSectFacebook = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectFacebook == null) {
        break missingId;
      }
      GdprSectFacebookBinding binding_gdprSectFacebook = GdprSectFacebookBinding.bind(gdprSectFacebook);

      id = R.id.gdprSectAppnexus;
      View gdprSectAppnexus = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectAppnexus == null) {
        break missingId;
      }
      GdprSectAppnexusBinding binding_gdprSectAppnexus = GdprSectAppnexusBinding.bind(gdprSectAppnexus);

      id = R.id.gdprSectAdjust;
      View gdprSectAdjust = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectAdjust == null) {
        break missingId;
      }
      GdprSectAdjustBinding binding_gdprSectAdjust = GdprSectAdjustBinding.bind(gdprSectAdjust);

      id = R.id.gdprSectZendesk;
      View gdprSectZendesk = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectZendesk == null) {
        break missingId;
      }
      GdprSectZendeskBinding binding_gdprSectZendesk = GdprSectZendeskBinding.bind(gdprSectZendesk);

      id = R.id.gdprSectFirebase;
      View gdprSectFirebase = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectFirebase == null) {
        break missingId;
      }
      GdprSectFirebaseBinding binding_gdprSectFirebase = GdprSectFirebaseBinding.bind(gdprSectFirebase);

      id = R.id.gdprSectCookiesRemarketing;
      View gdprSectCookiesRemarketing = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectCookiesRemarketing == null) {
        break missingId;
      }
      GdprSectCookiesRemarketingBinding binding_gdprSectCookiesRemarketing = GdprSectCookiesRemarketingBinding.bind(gdprSectCookiesRemarketing);

      id = R.id.gdprSectCookiesInternalTracking;
      View gdprSectCookiesInternalTracking = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectCookiesInternalTracking == null) {
        break missingId;
      }
      GdprSectCookiesInternalTrackingBinding binding_gdprSectCookiesInternalTracking = GdprSectCookiesInternalTrackingBinding.bind(gdprSectCookiesInternalTracking);

      id = R.id.gdprSectRadar;
      View gdprSectRadar = ViewBindings.findChildViewById(rootView, id);
      if (gdprSectRadar == null) {
        break missingId;
      }
      GdprSectRadarBinding binding_gdprSectRadar = GdprSectRadarBinding.bind(gdprSectRadar);

      // Reached only when all thirteen lookups succeed; the component is null here, while the
      // public constructor passes its caller's.
      return new FragmentGdprSdkOptBinding(null, (LinearLayout) rootView, acceptAllButton, confirmButton, denyAllButton, binding_gdprSectCookiesPrefs, binding_gdprSectLocalytics, binding_gdprSectFacebook, binding_gdprSectAppnexus, binding_gdprSectAdjust, binding_gdprSectZendesk, binding_gdprSectFirebase, binding_gdprSectCookiesRemarketing, binding_gdprSectCookiesInternalTracking, binding_gdprSectRadar);
    }
    // For example, if every button and the first two sections are present but gdprSectFacebook is
    // absent, the message ends with that id's resource name, and the two section bindings already
    // built are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the flag consistent between invalidateAll, hasPendingBindings and
    // executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this binding, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is handled and no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a rebind does, since no view values are computed from data.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
