/*
 * Copies the offer count string into the count text view; the recycler view and the title are
 * located but never bound. setOfferCount stores the string, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and rewrites the text when either bit is present.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

public class ListItemSearchOfferListBindingImpl extends ListItemSearchOfferListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title and the list carry ids but no expressions, so they take slots 2 and 3 of the
    // four-slot array. Slot 1 is the count text, found by tag.
    sViewsWithIds.put(R.id.searchOffersTitle, 2);
    sViewsWithIds.put(R.id.searchOfferList, 3);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public ListItemSearchOfferListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemSearchOfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchOffersCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 6, the id setOfferCount reports through notifyPropertyChanged, is accepted. Other
    // ids return false so the caller knows the variable is not part of this layout.
    if (6 == variableId) {
      setOfferCount((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOfferCount(String OfferCount) {
    this.mOfferCount = OfferCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and clearing the flags in one locked step keeps a setOfferCount made during
        // binding from being lost. Its bit survives for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String offerCount = mOfferCount;

    // After construction the flags are 0x2. So unless setOfferCount ran first, the first pass
    // passes null to the text adapter.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.searchOffersCount, offerCount);
    }
  }
}
