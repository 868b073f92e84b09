/*
 * Wraps the GDPR onboarding screen: a LinearLayout root with a continue button, a personalize
 * button and a privacy page text, and no binding variables. bind looks up the three views in a
 * fixed order and throws a NullPointerException naming the first one missing. A layout that lacks
 * several of them therefore reports only the earliest. inflate inflates the layout detached, adds
 * it to the parent when asked, and goes through bind.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds onboarding_gdpr: the views its screen looks up.
 */
public final class OnboardingGdprBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gdprContinueButton;

  @NonNull
  public final Button gdprPersonalizeButton;

  @NonNull
  public final TextView gdprPrivacyPage;

  public OnboardingGdprBinding(DataBindingComponent bindingComponent, View root) {
    // Uses findViewById with none of bind's checks, so a view absent from root leaves its field
    // null.
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.gdprContinueButton),
        root.findViewById(R.id.gdprPersonalizeButton), root.findViewById(R.id.gdprPrivacyPage));
  }

  private OnboardingGdprBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull Button gdprContinueButton, @NonNull Button gdprPersonalizeButton, @NonNull TextView gdprPrivacyPage) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.gdprContinueButton = gdprContinueButton;
    this.gdprPersonalizeButton = gdprPersonalizeButton;
    this.gdprPrivacyPage = gdprPrivacyPage;
    rootView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the screen's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.onboarding_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingGdprBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: continue button, personalize button, privacy page. id is updated
    // before each one, so a break reports the view tried last. For example, if both buttons exist
    // but the privacy page does not, the message names gdprPrivacyPage.
    missingId: {
      id = R.id.gdprContinueButton;
      // The found view is cast to the declared type on assignment. A view with this id that is not
      // a Button throws ClassCastException instead of the missing-view error.
      Button gdprContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprContinueButton == null) {
        break missingId;
      }

      id = R.id.gdprPersonalizeButton;
      Button gdprPersonalizeButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprPersonalizeButton == null) {
        break missingId;
      }

      id = R.id.gdprPrivacyPage;
      TextView gdprPrivacyPage = ViewBindings.findChildViewById(rootView, id);
      if (gdprPrivacyPage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The component is null, and the root must be a
      // LinearLayout or the cast throws.
      return new OnboardingGdprBinding(null, (LinearLayout) rootView, gdprContinueButton, gdprPersonalizeButton, gdprPrivacyPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the dirty state to 0x1 over the field initializer's all-ones value;
      // hasPendingBindings reads any nonzero value as pending.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
