/*
 * Data binding for a layout with no variables, whose only view is the FrameLayout root. inflate
 * inflates it detached, optionally adds it to the parent and constructs the binding with a null
 * component. The constructor tags the root with the binding and marks it dirty, and a rebind only
 * clears the flag.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.zenrorix.android.R;

/**
 * Binding for activity_gdpr_selection (no variables): the frame the consent screens of the shelf are shown in.
 */
public class ActivityGdprSelectionBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootView;

  public ActivityGdprSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.rootView = (FrameLayout) root;
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityGdprSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gdpr_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No view lookup happens: the constructor casts the layout root to FrameLayout, which throws
    // if it is any other type.
    return new ActivityGdprSelectionBinding(null, root);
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
