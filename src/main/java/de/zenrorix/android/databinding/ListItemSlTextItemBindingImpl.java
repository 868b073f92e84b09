/*
 * Binds one text entry of a shopping list to its row. setItem stores the model and sets bit 0x1;
 * invalidateAll sets bit 0x2. Both requestRebind, and executeBindings then runs a single pass for
 * either bit. That pass reads the title, checked state and offer count and writes them to the
 * check box and the two texts.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public class ListItemSlTextItemBindingImpl extends ListItemSlTextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is located by id at slot 4.
        sViewsWithIds.put(R.id.slDivider, 4);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemSlTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the check box at 1, the title at 2, the offer count at 3 and
        // the divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSlTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slItemChecked.setTag(null);
        this.slItemOfferCount.setTag(null);
        this.slItemTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run the full pass.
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
        // Variable id 4 goes to setItem. Other ids return false.
        if (4 == variableId) {
            setItem((com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.TextItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.TextItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the flag update is locked. The item reference is written before the lock is
            // taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together makes a setItem during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.TextItemModel Item = mItem;
        boolean itemChecked = false;
        java.lang.String itemTitle = null;
        // The offer count is an Integer, so a null item passes null to setOfferCount.
        java.lang.Integer itemOfferCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read Item.offerCount
                    itemOfferCount = Item.getOfferCount();
                    // read Item.title
                    itemTitle = Item.getTitle();
                    // read Item.checked
                    itemChecked = Item.isChecked();
                }
        }

        // Unlike the offer row, this layout has no constant binding, so setItem and invalidateAll
        // lead to the same writes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.slItemChecked, itemChecked);
            com.taltatia.zenrorix.shoppinglist.ShoppingListBindingAdapters.setOfferCount(this.slItemOfferCount, itemOfferCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemTitle, itemTitle);
            // Only the title takes the checked-off style. The offer count text is left as it is.
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.slItemTitle, itemChecked);
        }
    }
}
