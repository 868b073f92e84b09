/*
 * Wraps shelf_tab_fragment: a FrameLayout root and the ViewPager with id container, both public
 * fields set in the constructor. inflate always builds the binding through that constructor, which
 * looks the pager up with findViewById rather than a checked bind. It tags the root and calls
 * invalidateAll, so one rebind runs and clears the dirty flag.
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
import androidx.viewpager.widget.ViewPager;
import de.zenrorix.android.R;

/**
 * Binding for shelf_tab_fragment (no variables): the pager holding the home sections as tabs.
 */
public class ShelfTabFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager container;

  public ShelfTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    this.rootView = (FrameLayout) root;
    this.container = root.findViewById(R.id.container);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ShelfTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own view; attachToParent true adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.shelf_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ShelfTabFragmentBinding(null, root);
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
