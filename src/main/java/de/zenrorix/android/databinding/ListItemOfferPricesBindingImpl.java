/*
 * Binds a PricesItemModel to a row with two prices. setItem stores the item and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings, run after requestRebind, reads and clears
 * the mask under the lock and then writes the old and new price strings. The old-price view is
 * shown only when the item has an old price, and its strikethrough is applied only on full
 * invalidates.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemOfferPricesBindingImpl extends ListItemOfferPricesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views, the root included, are located through their binding
        // tags.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemOfferPricesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemOfferPricesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the old price and slot 1 the current price; the argument order follows the
        // base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerDetailsOldPrice.setTag(null);
        this.offerDetailsPrice.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mask with 0x2, so the first pass both binds the
        // prices and applies the strikethrough.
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
            setItem((com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.PricesItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.PricesItemModel Item) {
        // The item is stored before bit 0x1 is set; a null item gives null text on both views and
        // hides the old price.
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
        // The mask is read and cleared in one locked step, so a bit set by a concurrent setItem
        // triggers a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.PricesItemModel item = mItem;
        java.lang.String itemOldPrice = null;
        int itemOldPriceVisibility = 0;
        java.lang.String itemNewPrice = null;
        boolean itemOldPriceNotNull = false;

        // For example, the mask is 0x2 after construction and 0x1 after setItem; both pass this
        // test, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.oldPrice
                    itemOldPrice = item.getOldPrice();
                    // read item.newPrice
                    itemNewPrice = item.getNewPrice();
                }


                // read item.oldPrice != null
                itemOldPriceNotNull = (itemOldPrice) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOldPriceNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.oldPrice != null ? View.VISIBLE : View.GONE
                itemOldPriceVisibility = ((itemOldPriceNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsOldPrice, itemOldPrice);
            // For example, an old price of null gives GONE, so the view takes no layout space; any
            // non-null string, even an empty one, gives VISIBLE.
            this.offerDetailsOldPrice.setVisibility(itemOldPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsPrice, itemNewPrice);
        }
        // Strikethrough depends only on bit 0x2, so it runs on the first pass and after
        // invalidateAll, not after setItem alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.taltatia.zenrorix.databinding.StylingBindingAdapters.bindStrikethrough(this.offerDetailsOldPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
