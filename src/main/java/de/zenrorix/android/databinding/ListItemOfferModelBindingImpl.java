/*
 * Binds one offer card in a list. setItem and invalidateAll each mark a bit in a dirty mask and
 * request a rebind. executeBindings later reads and clears that mask under the lock, copies the
 * offer's image URL, name, retailer name and two price ranges, and pushes them into the card's
 * views through the binding component and the shared binding adapters. Bit 0x1 means the item
 * changed and bit 0x2 means a full invalidate. The item-driven views are refreshed when either bit
 * is set, while the old-price checked-off style is applied only on a full invalidate.
 * onFieldChange always returns false, so changes inside the same offer object are not picked up
 * until setItem or invalidateAll runs again.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public class ListItemOfferModelBindingImpl extends ListItemOfferModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views at indices 6 and 7 are found by their view ids as listed here; mapBindings
        // fills the other indices of the eight-slot array from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestedOfferContainer, 6);
        sViewsWithIds.put(R.id.suggestedOfferFavorite, 7);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemOfferModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns eight views at the indices above, which
        // the private constructor casts and hands to the base class in its own parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemOfferModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root card sits at index 0; clearing the tags after mapping removes the binding
        // markers from the bound views, and setRootTag then tags the root with this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.suggestedOfferImage.setTag(null);
        this.suggestedOfferName.setTag(null);
        this.suggestedOfferOldPrice.setTag(null);
        this.suggestedOfferPrice.setTag(null);
        this.suggestedOfferPublisherName.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mask with 0x2, so the first executeBindings fills the
        // item views (with nulls if no item is set yet) and applies the checked-off style once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than ORed, which drops a pending 0x1; nothing is
                // lost because 0x2 alone passes the same 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is between a setItem or invalidateAll and
        // the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 4 is accepted and any other id returns false untouched; an object of
        // the wrong type for id 4 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 4 is the id of the item variable
        if (4 == variableId) {
            setItem((com.taltatia.zenrorix.offers.domain.model.OfferListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.taltatia.zenrorix.offers.domain.model.OfferListModel Item) {
        // The offer is stored before bit 0x1 is set, so the pass that the bit triggers reads this
        // item; a null item binds null values to every item view.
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
        // Reading and clearing the mask in one locked step means a setItem arriving later in this
        // method sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        com.taltatia.zenrorix.offers.domain.model.OfferListModel item = mItem;
        com.taltatia.model.Price itemRegularPriceRange = null;
        java.lang.String itemRetailerName = null;
        java.lang.String itemName = null;
        com.taltatia.model.Price itemDiscountedPriceRange = null;
        boolean itemRetailerNameNotNull = false;

        // For example, the mask is 0x2 right after construction, 0x1 after setItem, and 0x3 if
        // both happen before a pass; each passes this test, so the offer fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.regularPriceRange
                    itemRegularPriceRange = item.getRegularPriceRange();
                    // read item.discountedPriceRange
                    itemDiscountedPriceRange = item.getDiscountedPriceRange();
                    // read item.retailerName
                    itemRetailerName = item.getRetailerName();
                    // read item.name
                    itemName = item.getName();
                }


                // read item.retailerName != null
                itemRetailerNameNotNull = (itemRetailerName) != (null);
            // The 0x4 and 0x8 bits record which branch of the retailer-name test was taken; they
            // are set only on this local copy and never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRetailerNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getImagesBindingAdapter().loadImageForShoppingList(this.suggestedOfferImage, itemImageUrl);
            // When a retailer name is present, the name is limited to one line and the retailer
            // view gets a true visibility flag; when it is null, the name may use two lines.
            this.suggestedOfferName.setMaxLines(itemRetailerNameNotNull ? 1 : 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestedOfferName, itemName);
            com.taltatia.zenrorix.databinding.PricesBindingAdapters.setPriceRangeWithoutStartingFrom(this.suggestedOfferOldPrice, itemRegularPriceRange);
            com.taltatia.zenrorix.databinding.PricesBindingAdapters.setPriceRangeWithStartingFrom(this.suggestedOfferPrice, itemDiscountedPriceRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestedOfferPublisherName, itemRetailerName);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.suggestedOfferPublisherName, itemRetailerNameNotNull);
        }
        // Only a full invalidate carries 0x2, so the checked-off style runs on the first pass and
        // after each invalidateAll, not on ordinary item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.suggestedOfferOldPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
