/*
 * Pushes a footer model into three views. setItem stores the model, marks bit 0x1 dirty and
 * requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears those
 * flags under the lock, reads total cost and savings from the model, and derives one visibility
 * per view from whether each string is non-null. The same lock guards every flag read and write,
 * so a setItem racing a rebind is not lost.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.databinding.StylingBindingAdapters;
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

public class ListItemSlFooterItemBindingImpl extends ListItemSlFooterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ListItemSlFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the divider, 2 the total
        // text and 3 the savings text. The private constructor relies on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSlFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slDivider.setTag(null);
        this.slListSavings.setTag(null);
        this.slListTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full
                // invalidation rebinds every view even when no item was set.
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

    // variable id 4 is "item"
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((ShoppingListItemModel.ListFooterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShoppingListItemModel.ListFooterItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the item-changed bit, and it is also caught by the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under variable id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock, so changes made during the view
            // updates set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.ListFooterItemModel item = mItem;
        java.lang.String itemTotalCost = null;
        java.lang.String itemSavings = null;
        boolean isTotalCostVisible = false;
        boolean isSavingsVisible = false;
        boolean isDividerVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and every view is hidden.
                if (item != null) {
                    // read item.totalCost
                    itemTotalCost = item.getTotalCost();
                    // read item.savings
                    itemSavings = item.getSavings();
                }


                // read item.totalCost != null
                isTotalCostVisible = (itemTotalCost) != (null);
                // read item.savings != null
                isSavingsVisible = (itemSavings) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(isTotalCostVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // divider is shown when either total or savings is shown
                isDividerVisible = isTotalCostVisible ? true : isSavingsVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts and visibilities are written together in one pass, so a hidden view also gets
            // its text cleared to null.
            StylingBindingAdapters.setVisibility(this.slDivider, isDividerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slListSavings, itemSavings);
            StylingBindingAdapters.setVisibility(this.slListSavings, isSavingsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slListTotal, itemTotalCost);
            StylingBindingAdapters.setVisibility(this.slListTotal, isTotalCostVisible);
        }
    }
}
