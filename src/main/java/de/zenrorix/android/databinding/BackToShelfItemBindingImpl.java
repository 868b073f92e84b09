/*
 * Concrete binding for back_to_shelf_item: mapBindings walks the inflated tree into a two-slot
 * array, the root LinearLayout at slot 0 and the button at slot 1, and the button goes to the base
 * class. The layout has no variables or observed fields, so the bind cycle only tracks one dirty
 * flag: the constructor sets it, requestRebind schedules executeBindings, and executeBindings
 * clears it without touching any view.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public class BackToShelfItemBindingImpl extends BackToShelfItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.showAllBrochuresButton, 1);
  }

  private final LinearLayout boundView0;

  public BackToShelfItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BackToShelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.boundView0 = (LinearLayout) bindings[0];
    // Clears the tag inflation left on the root, then setRootTag stores this binding on the root
    // view so it can be found from that view later.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the 64-bit flag, whose plain writes the Java memory model does not make
    // atomic, since rebinds may be requested from another thread.
    synchronized(this) {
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
      // The 0 passed as the local field count means nothing is observed, so this switch has no
      // cases and returns false for any id.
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
