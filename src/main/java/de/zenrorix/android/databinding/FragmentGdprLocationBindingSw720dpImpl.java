/*
 * Binds the sw720dp variant of fragment_gdpr_location, the layout picked for screens with a
 * smallest width of at least 720dp. It uses the same eight-slot id table and the same base
 * constructor order as the default variant, so callers of the base type get the same seven fields
 * whichever variant was inflated. The dirty-flag cycle is the same too: construction marks a
 * rebind, requestRebind schedules executeBindings, and executeBindings only clears the flag
 * because the layout has no variables.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public class FragmentGdprLocationBindingSw720dpImpl extends FragmentGdprLocationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots match the base variant: the root is at 0 and the seven views with ids are at 1 to 7.
    sViewsWithIds.put(R.id.brand_logo, 1);
    sViewsWithIds.put(R.id.gdprLocationTitle, 2);
    sViewsWithIds.put(R.id.gdprLocationBodyText, 3);
    sViewsWithIds.put(R.id.buttonHolder, 4);
    sViewsWithIds.put(R.id.btnAcceptLocation, 5);
    sViewsWithIds.put(R.id.btnDenyLocation, 6);
    sViewsWithIds.put(R.id.gdprPrivacyPage, 7);
  }

  private final ConstraintLayout boundView0;

  public FragmentGdprLocationBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the array size: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentGdprLocationBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the alphabetical base parameters: logo 1, accept 5, deny 6, card 4, body 3,
    // title 2, privacy text 7; swapping two TextView slots would compile and run but bind the
    // wrong views.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (CardView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    this.boundView0 = (ConstraintLayout) bindings[0];
    // The root's inflation tag is cleared, and setRootTag then links this binding to the root
    // view.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the 64-bit flag consistent across threads, because Java does not promise
    // atomic writes of a plain long.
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
      // The local field count is 0, so there is no case to match and every call reports no change.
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
