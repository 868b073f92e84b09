/*
 * Holds the close button, progress bar and web view of the privacy_dialog layout, whose root is a
 * LinearLayout. The inflate methods hand the inflated root to bind, which checks each view by id
 * and throws naming a missing one. The public constructor takes the views straight from
 * findViewById instead. Both routes reach the private constructor, which tags the root and
 * requests one rebind; with no variables, that rebind only clears the dirty flag.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds privacy_dialog: the views its screen looks up.
 */
public final class PrivacyDialogBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Builds the binding from a root that is already inflated; the root is cast to LinearLayout, so
   * another root type throws ClassCastException.
   */
  public PrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.closeButton),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.webView));
  }

  private PrivacyDialogBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.webView = webView;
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
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // while parent still supplies layout params; attaching then happens by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a break names exactly that view; with closeButton and
    // webView both absent, only closeButton is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PrivacyDialogBinding(null, (LinearLayout) rootView, closeButton, progressBar, webView);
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

  /**
   * Starts with every bit set; invalidateAll narrows it to one bit and executeBindings clears it,
   * so hasPendingBindings stays true until the first rebind has run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
