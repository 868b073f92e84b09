/*
 * Binds one deal entry of the offer details list to a layout whose root ConstraintLayout holds
 * five TextViews: conditions, description, frequency, price and type. setItem stores the model and
 * sets a dirty bit. The framework later calls executeBindings. That method takes and clears the
 * bits under the object lock, reads each getter once, derives visibility flags and a shared text
 * color, and pushes them into the views. invalidateAll forces the same full pass without a new
 * item. The constructor calls it so the first frame reflects the current item, or empty texts when
 * none is set.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel;

public class ListItemOfferDealBindingImpl extends ListItemOfferDealBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by resource id; every bound view is found through its
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemOfferDealBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 views, with slot 0 the
        // root. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemOfferDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding markers from the views once they have been wired into fields.
        this.mboundView0.setTag(null);
        this.offerDetailsDealConditions.setTag(null);
        this.offerDetailsDealDescription.setTag(null);
        this.offerDetailsDealFrequency.setTag(null);
        this.offerDetailsDealPrice.setTag(null);
        this.offerDetailsDealType.setTag(null);
        // Registers this binding on the root view so it can be found from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass fills the views even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings treats
                // either 0x1 or 0x2 as a reason to rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setItem and executeBindings use for mDirtyFlags, so a bit
        // set on another thread is seen.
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
        // Only variable id 4 is accepted, the same id setItem announces through
        // notifyPropertyChanged. Any other id returns false so the caller knows the layout has no
        // such variable. A value of the wrong class makes the cast throw ClassCastException.
        if (4 == variableId) {
            setItem((OfferDetailsListItemModel.DealItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OfferDetailsListItemModel.DealItemModel Item) {
        // The field is written before the dirty bit, so the pass triggered by the bit sees the new
        // item. Null is allowed and binds empty texts.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several setItem calls before the
        // next frame lead to a single bind.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step. If setItem arrives while bindings run, it sets its
        // bit in the cleared field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIsSpecialTextColor = 0;
        boolean itemDescriptionVisible = false;
        java.lang.String itemType = null;
        java.lang.String itemConditions = null;
        boolean itemIsSpecial = false;
        // The field is read once, so every value below comes from the same item even if setItem
        // replaces it meanwhile.
        OfferDetailsListItemModel.DealItemModel item = mItem;
        java.lang.String itemGetFrequency = null;
        boolean itemGetPriceNull = false;
        java.lang.String itemDescription = null;
        java.lang.String itemPrice = null;
        boolean itemGetTypeNull = false;
        boolean itemPriceStrikethrough = false;
        boolean itemConditionsVisible = false;
        boolean itemGetFrequencyNull = false;

        // Mask 0x3 covers the item bit and the full-invalidate bit. With neither set, nothing is
        // read and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default: null texts and false booleans.
                // itemIsSpecial stays false, so the non-special color is used.
                if (item != null) {
                    // read item.priceStrikethrough
                    itemPriceStrikethrough = item.isPriceStrikethrough();
                    // read item.conditions
                    itemConditions = item.getConditions();
                    // read item.type
                    itemType = item.getType();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.special
                    itemIsSpecial = item.isSpecial();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.frequency
                    itemGetFrequency = item.getFrequency();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSpecial) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // conditions and description are hidden only when present and empty
                itemConditionsVisible = !(((itemConditions) != (null)) ? (itemConditions.isEmpty()) : (false));
                // read item.type != null
                itemGetTypeNull = (itemType) != (null);
                // read item.price != null
                itemGetPriceNull = (itemPrice) != (null);
                // shared text color of price and type, depending on item.special
                itemIsSpecialTextColor = ((itemIsSpecial) ? (0xffed3136) : (0x88000000));
                // read item.frequency != null
                itemGetFrequencyNull = (itemGetFrequency) != (null);
                // Example: description null gives true, "" gives false and "Sale" gives true, so a
                // null description is still passed as visible with null text.
                itemDescriptionVisible = !(((itemDescription) != (null)) ? (itemDescription.isEmpty()) : (false));
        }
        // Each view gets its text, then its visibility flag. For frequency, price and type the
        // flag is the non-null check, so a null price passes false while an empty-string price
        // passes true.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsDealConditions, itemConditions);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsDealConditions, itemConditionsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsDealDescription, itemDescription);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsDealDescription, itemDescriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsDealFrequency, itemGetFrequency);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsDealFrequency, itemGetFrequencyNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsDealPrice, itemPrice);
            // Price and type share one color chosen from item.special, so a special deal recolors
            // both views together.
            this.offerDetailsDealPrice.setTextColor(itemIsSpecialTextColor);
            // Strikethrough is driven by its own flag, independent of the special color, so a
            // price can be both recolored and struck through.
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.bindStrikethrough(this.offerDetailsDealPrice, itemPriceStrikethrough);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsDealPrice, itemGetPriceNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsDealType, itemType);
            this.offerDetailsDealType.setTextColor(itemIsSpecialTextColor);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.offerDetailsDealType, itemGetTypeNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.special == false
        flag 3 (0x8L): item.special == true
    flag mapping end*/
}
