/*
 * Binds a TextItemModel to a row whose root is itself the TextView. setItem sets bit 0x1 and
 * invalidateAll sets 0x2, and either request schedules executeBindings. That pass reads and clears
 * the mask, then applies the item's text, centering, text size and extra-padding setting to the
 * same view. Both bits lead to the same full refresh, since nothing here is bound only on
 * invalidate.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemOfferTextBindingImpl extends ListItemOfferTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.TextView mboundView0;

    public ListItemOfferTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemOfferTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the mask to 0x2 makes the first pass apply all four values, even before an item
        // is set.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the item variable
        if (4 == variableId) {
            setItem((com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.TextItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.TextItemModel Item) {
        // The item is stored before bit 0x1 is set, so the triggered pass reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a concurrent setItem sets a fresh bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        boolean itemCentered = false;
        com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.TextItemModel item = mItem;
        java.lang.Integer itemTextSize = null;
        boolean itemExtraPadding = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the pass applies null text, centered false, a null text size
                // and extraPadding false, so bindTextSize receives a null Integer.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.centered
                    itemCentered = item.getCentered();
                    // read item.textSize
                    itemTextSize = item.getTextSize();
                    // read item.extraPadding
                    itemExtraPadding = item.getExtraPadding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four adapters run in this order on every refresh, each with values read in the
            // same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemText);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.bindCentered(this.mboundView0, itemCentered);
            com.taltatia.zenrorix.sio.details.OfferDetailsBindingAdapters.bindTextSize(this.mboundView0, itemTextSize);
            com.taltatia.zenrorix.sio.details.OfferDetailsBindingAdapters.bindPadding(this.mboundView0, itemExtraPadding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
