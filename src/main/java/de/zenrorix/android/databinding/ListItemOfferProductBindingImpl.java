/*
 * Binds a ProductItemModel to three text views. setItem and invalidateAll mark dirty bits and
 * request a rebind. executeBindings then reads and clears the mask, copies brand, description and
 * name, and gives each view its text plus a visibility flag that is false only for an empty
 * string. Bits 0x1 and 0x2 cause the same full refresh, because no view here is bound only on
 * invalidate. onFieldChange always returns false, so changes inside the item object are not seen
 * until setItem or invalidateAll runs again.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemOfferProductBindingImpl extends ListItemOfferProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemOfferProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map, mapBindings finds all four views through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemOfferProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Brand comes from slot 1, description from slot 3 and name from slot 2, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerDetailsProductBrand.setTag(null);
        this.offerDetailsProductDescription.setTag(null);
        this.offerDetailsProductName.setTag(null);
        setRootTag(root);
        // This replaces the all-ones mask with 0x2, which passes the 0x3 test, so the first pass
        // binds all three views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1, which changes nothing here because 0x2 triggers
                // the same full refresh.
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
            setItem((com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.ProductItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.ProductItemModel Item) {
        // The item is stored before bit 0x1 is set, so the pass that bit triggers reads this item.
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
        // The mask is read and cleared under the lock, so a bit set by a later setItem leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBrand = null;
        boolean itemBrandIsEmpty = false;
        boolean itemDescriptionIsEmpty = false;
        java.lang.String itemName = null;
        boolean itemNameIsEmpty = false;
        java.lang.String itemDescription = null;
        boolean itemBrandIsEmptyBoolNotBoolNotZero = false;
        boolean itemNameIsEmptyBoolNotBoolNotZero = false;
        com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.ProductItemModel item = mItem;
        boolean itemDescriptionIsEmptyBoolNotBoolNotZero1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three strings stay null.
                if (item != null) {
                    // read item.brand
                    itemBrand = item.getBrand();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemName = item.getName();
                }


                // read item.brand.isEmpty()
                itemBrandIsEmpty = itemBrand != null ? itemBrand.isEmpty() : false;
                // read item.description.isEmpty()
                itemDescriptionIsEmpty = itemDescription != null ? itemDescription.isEmpty() : false;
                // read item.name.isEmpty()
                itemNameIsEmpty = itemName != null ? itemName.isEmpty() : false;
        }
        // The null checks above make a null string count as not empty, so the flag is true for
        // null and for non-empty values. For example, a brand of "" gives isEmpty true and flag
        // false, while a null brand gives isEmpty false and flag true with null text.
        if((dirtyFlags & 0x3L) != 0) {
                // read !item.brand.isEmpty()
                itemBrandIsEmptyBoolNotBoolNotZero = !itemBrandIsEmpty;
                // read !item.description.isEmpty()
                itemDescriptionIsEmptyBoolNotBoolNotZero1 = !itemDescriptionIsEmpty;
                // read !item.name.isEmpty()
                itemNameIsEmptyBoolNotBoolNotZero = !itemNameIsEmpty;
        }
        // Each view gets its text and its visibility flag in the same pass, so both always come
        // from the same item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsProductBrand, itemBrand);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsProductBrand, itemBrandIsEmptyBoolNotBoolNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsProductDescription, itemDescription);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsProductDescription, itemDescriptionIsEmptyBoolNotBoolNotZero1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsProductName, itemName);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsProductName, itemNameIsEmptyBoolNotBoolNotZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
