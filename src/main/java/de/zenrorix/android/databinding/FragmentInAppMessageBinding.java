/*
 * Holds direct references to the title, close button, web view and loading indicator of the
 * fragment_in_app_message layout, whose root is a LinearLayout. The inflate methods inflate the
 * layout and pass the root to bind, which checks each required view and then calls the private
 * constructor; the public constructor reaches the same constructor without those checks. The
 * binding declares no variables, so its data-binding overrides only track one dirty flag:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds fragment_in_app_message: the views its screen looks up.
 */
public final class FragmentInAppMessageBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flashDialogTitle;

  @NonNull
  public final ImageButton flashDialogCloseButton;

  @NonNull
  public final WebView flashDialogWebview;

  @NonNull
  public final ProgressBar flashDialogLoadingIndicator;

  public FragmentInAppMessageBinding(DataBindingComponent bindingComponent, View root) {
    // Views are found with findViewById and passed on without the null checks that bind performs,
    // so an absent id arrives as null; the root must be a LinearLayout or the cast throws
    // ClassCastException.
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.flashDialogTitle),
        root.findViewById(R.id.flashDialogCloseButton), root.findViewById(R.id.flashDialogWebview),
        root.findViewById(R.id.flashDialogLoadingIndicator));
  }

  private FragmentInAppMessageBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView flashDialogTitle, @NonNull ImageButton flashDialogCloseButton, @NonNull WebView flashDialogWebview, @NonNull ProgressBar flashDialogLoadingIndicator) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.flashDialogTitle = flashDialogTitle;
    this.flashDialogCloseButton = flashDialogCloseButton;
    this.flashDialogWebview = flashDialogWebview;
    this.flashDialogLoadingIndicator = flashDialogLoadingIndicator;
    // Clears the root's plain tag before setRootTag associates this binding with the root view.
    rootView.setTag(null);
    setRootTag(rootView);
    // Marks the binding dirty so the first pending rebind runs executeBindings.
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view, in the order title, close button, web view, loading indicator. For example, if only
    // the web view is missing, id ends as R.id.flashDialogWebview and the message names that
    // resource.
    missingId: {
      id = R.id.flashDialogTitle;
      TextView flashDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogTitle == null) {
        break missingId;
      }

      id = R.id.flashDialogCloseButton;
      ImageButton flashDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.flashDialogWebview;
      WebView flashDialogWebview = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogWebview == null) {
        break missingId;
      }

      id = R.id.flashDialogLoadingIndicator;
      ProgressBar flashDialogLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flashDialogLoadingIndicator == null) {
        break missingId;
      }

      return new FragmentInAppMessageBinding(null, (LinearLayout) rootView, flashDialogTitle, flashDialogCloseButton, flashDialogWebview, flashDialogLoadingIndicator);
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
