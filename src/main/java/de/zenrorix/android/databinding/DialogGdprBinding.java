/*
 * Gives typed access to the GDPR dialog's accept and reject buttons and its privacy page text.
 * Callers normally go through inflate or bind, which inflate the layout and look up each view. If
 * a view is absent, they fail with that view's resource name. The constructor marks the binding
 * dirty and asks for a rebind, and executeBindings only clears the dirty flag, since nothing is
 * bound from data.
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
 * Binds dialog_gdpr: the views its screen looks up.
 */
public final class DialogGdprBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gdprAcceptButton;

  @NonNull
  public final Button gdprRejectButton;

  @NonNull
  public final TextView gdprPrivacyPage;

  public DialogGdprBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.gdprAcceptButton),
        root.findViewById(R.id.gdprRejectButton), root.findViewById(R.id.gdprPrivacyPage));
  }

  private DialogGdprBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull Button gdprAcceptButton, @NonNull Button gdprRejectButton, @NonNull TextView gdprPrivacyPage) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.gdprAcceptButton = gdprAcceptButton;
    this.gdprRejectButton = gdprRejectButton;
    this.gdprPrivacyPage = gdprPrivacyPage;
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
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // the parent still supplies layout params; the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprBinding bind(@NonNull View rootView) {
    // id always holds the id last searched for, so when a lookup breaks out of the labelled block
    // the exception names that view; for example, a missing reject button throws with the reject
    // button's resource name even though the accept button was found.
    int id;
    missingId: {
      id = R.id.gdprAcceptButton;
      Button gdprAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprAcceptButton == null) {
        break missingId;
      }

      id = R.id.gdprRejectButton;
      Button gdprRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (gdprRejectButton == null) {
        break missingId;
      }

      id = R.id.gdprPrivacyPage;
      TextView gdprPrivacyPage = ViewBindings.findChildViewById(rootView, id);
      if (gdprPrivacyPage == null) {
        break missingId;
      }

      return new DialogGdprBinding(null, (LinearLayout) rootView, gdprAcceptButton, gdprRejectButton, gdprPrivacyPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value means pending; 0x1 replaces the all-ones start value once the
      // constructor runs.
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
