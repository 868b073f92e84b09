/*
 * Concrete binding for fragment_interest_picker: mapBindings fills a three-slot array, with the
 * root ConstraintLayout at 0, the WebView at 1 and the ProgressBar at 2, and the two child views
 * go to the base class. The layout declares no variables, so binding only tracks one dirty flag:
 * the constructor marks it, requestRebind schedules executeBindings, and executeBindings clears it
 * without setting anything on the views.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public class FragmentInterestPickerBindingImpl extends FragmentInterestPickerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.interest_picker_web, 1);
    sViewsWithIds.put(R.id.progressInterestPicker, 2);
  }

  private final ConstraintLayout boundView0;

  public FragmentInterestPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the array size: the root plus the two views listed in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentInterestPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        , (ProgressBar) bindings[2]
        );
    this.boundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag inflation put on the root, then setRootTag stores this binding on the root
    // view for later lookup.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; the field starts with all bits set, so hasPendingBindings is true
        // from construction until executeBindings sets it to zero.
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
      // The 0 passed as the local field count means no observables, so every id falls to default
      // and returns false.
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
