/*
 * Holds the blog sheet's root LinearLayout and its title, close button, progress bar, web view and
 * scroll view, each found by id in the constructor. inflate always builds the binding with a null
 * component. A dirty flag guarded by this object's lock tracks whether a rebind is pending, and
 * executeBindings only clears it, since nothing is bound from data.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.zenrorix.android.R;

/**
 * Binding for fragment_blog (no variables): the blog article sheet's title and close button above its web view in a scroll view, with the page load progress.
 */
public class FragmentBlogBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentBlogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    this.rootView = (LinearLayout) root;
    this.title = root.findViewById(R.id.title);
    this.closeButton = root.findViewById(R.id.closeButton);
    this.progress = root.findViewById(R.id.progress);
    this.webView = root.findViewById(R.id.webView);
    this.scrollView = root.findViewById(R.id.scrollView);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated layout, not the parent, becomes the binding's root;
    // the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentBlogBinding(null, root);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value reads as pending in hasPendingBindings until executeBindings resets it
      // to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
   * Starts with every bit set, and then the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
