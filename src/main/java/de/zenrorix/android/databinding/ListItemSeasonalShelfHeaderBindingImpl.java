/*
 * Binds the banner layout, which has no variables and no expressions, so binding here is only
 * bookkeeping. The constructor maps the root ImageView, clears its tag and calls invalidateAll,
 * and executeBindings just clears the flag that call set. hasPendingBindings therefore reports
 * true only between a rebind request and the next pass.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemSeasonalShelfHeaderBindingImpl extends ListItemSeasonalShelfHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  public ListItemSeasonalShelfHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot is enough because index 0, the root, is the banner itself. sViewsWithIds is null
    // since no other view needs lookup by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListItemSeasonalShelfHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    seasonalShelfListBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only dirty bit here. Setting it replaces the -1 start value.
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
   * The layout observes no observable fields, so no field change needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  protected void executeBindings() {
    synchronized(this) {
        // There is no view state to write, so clearing the flag is all a pass does.
        mDirtyFlags = 0;
    }
  }
}
