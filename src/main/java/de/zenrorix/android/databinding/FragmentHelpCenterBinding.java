/*
 * Gives typed access to the two buttons of its layout under a LinearLayout root. inflate and bind
 * look each button up by id and stop at the first missing one, throwing with its resource name;
 * the public constructor uses findViewById instead. A dirty flag guarded by this object's lock
 * starts with every bit set. invalidateAll in the constructor narrows it to 0x1, and
 * executeBindings clears it without binding anything else.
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
 * Binds fragment_help_center: the help centre and contact buttons.
 */
public final class FragmentHelpCenterBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button helpCenterButton;

  @NonNull
  public final Button contactUsButton;

  public FragmentHelpCenterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.helpCenterButton),
        root.findViewById(R.id.contactUsButton));
  }

  private FragmentHelpCenterBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull Button helpCenterButton,
      @NonNull Button contactUsButton) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.helpCenterButton = helpCenterButton;
    this.contactUsButton = contactUsButton;
    // Clears the root's plain tag before setRootTag attaches this binding to the root view.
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
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind; the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so if contactUsButton is absent, the exception names it
    // even though helpCenterButton was found.
    int id;
    missingId: {
      id = R.id.helpCenterButton;
      Button helpCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterButton == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      Button contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentHelpCenterBinding(null, (LinearLayout) rootView, helpCenterButton, contactUsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the next executeBindings, since any non-zero flag counts as
    // pending.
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
