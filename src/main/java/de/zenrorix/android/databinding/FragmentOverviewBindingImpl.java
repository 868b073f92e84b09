/*
 * Concrete binding for fragment_overview: mapBindings fills a three-slot array, with the
 * CoordinatorLayout root at 0, the toolbar at 1 and the grid at 2. All three go to the base class,
 * the root becoming the container field. The layout has no variables, so binding only tracks one
 * dirty flag: the constructor marks it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

public class FragmentOverviewBindingImpl extends FragmentOverviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brochurePagesOverviewToolbar, 1);
    sViewsWithIds.put(R.id.brochurePagesOverviewGrid, 2);
  }

  public FragmentOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the alphabetical base parameters: root 0 as container, slot 2 as
    // grid, slot 1 as toolbar; swapping 1 and 2 would throw ClassCastException.
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
        );
    // The container is the root, so its inflation tag is cleared there before setRootTag stores
    // this binding on the root.
    this.brochurePagesOverviewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0 marks the single rebind this binding can need; the lock keeps the
        // 64-bit write consistent across threads.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The layout declares no variables, so none can be set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      // The local field count is 0, so no case exists and every call reports no change.
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
