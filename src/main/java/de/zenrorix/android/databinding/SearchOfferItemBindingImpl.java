/*
 * Binds an Offer, an image URL and two Price ranges into a card with an image, a name, a publisher
 * name, a current price and a struck-through old price. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Bit 0x10 stands for a full refresh:
 * invalidateAll sets it, and every update mask includes it, so a full refresh touches every view.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.repository.offers.model.Offer;
import com.taltatia.model.Price;

public class SearchOfferItemBindingImpl extends SearchOfferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SearchOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-slot array with the bound views;
        // this layout needs no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot mapping is fixed: 0 card, 1 image, 2 name, 5 old price, 4 price, 3 publisher name,
        // so each cast must match its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mapBindings read to find these views; setRootTag below links the
        // root view back to this binding so DataBindingUtil can look it up from the view.
        this.cardView.setTag(null);
        this.searchOfferImage.setTag(null);
        this.searchOfferName.setTag(null);
        this.searchOfferOldPrice.setTag(null);
        this.searchOfferPrice.setTag(null);
        this.searchOfferPublisherName.setTag(null);
        setRootTag(root);
        // Queues the first full binding; without it the old price styling would never be applied,
        // since only bit 0x10 triggers it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches a variable id from the data binding id table to its typed setter; an id
            // this layout does not use changes nothing and makes the method return false.
            if (4 == variableId) {
                setItem((com.taltatia.zenrorix.repository.offers.model.Offer) variable);
            }
            else if (7 == variableId) {
                setImageUrl((java.lang.String) variable);
            }
            else if (2 == variableId) {
                setRegularPriceRange((com.taltatia.model.Price) variable);
            }
            else if (9 == variableId) {
                setDiscountedPriceRange((com.taltatia.model.Price) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field change
        // callbacks never lead to a rebind.
        return false;
    }

    @Override
    public void setItem(@Nullable Offer Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; the lock keeps this OR from racing the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for this id are notified first, then requestRebind schedules the view update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRegularPriceRange(@Nullable Price RegularPriceRange) {
        this.mRegularPriceRange = RegularPriceRange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDiscountedPriceRange(@Nullable Price DiscountedPriceRange) {
        this.mDiscountedPriceRange = DiscountedPriceRange;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter called while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.repository.offers.model.Offer item = mItem;
        java.lang.String imageUrl = mImageUrl;
        com.taltatia.model.Price regularPriceRange = mRegularPriceRange;
        com.taltatia.model.Price discountedPriceRange = mDiscountedPriceRange;
        java.lang.String offerItemName = null;
        java.lang.String offerItemPublisherName = null;

        // Mask 0x11 means a new item or a full refresh. With a null item both strings stay null,
        // and the name and publisher text views are cleared below.
        if ((dirtyFlags & 0x11L) != 0) {


                if (item != null) {
                    // read item.brandName
                    offerItemPublisherName = item.getBrandName();
                    // read item.name
                    offerItemName = item.getName();
                }
        }
        // Example: after only setImageUrl the flags are 0x2, so this image load is the only
        // update, and the text and price views keep what they show.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mBindingComponent.getImagesBindingAdapter().loadImageForShoppingList(this.searchOfferImage, imageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchOfferName, offerItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchOfferPublisherName, offerItemPublisherName);
        }
        // No setter sets bit 0x10, so the strike-through styling with the constant true is applied
        // only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.searchOfferOldPrice, true);
        }
        // Mask 0x14 is the regular range or a full refresh and fills the old price; the current
        // price below comes from the discounted range under mask 0x18.
        if ((dirtyFlags & 0x14L) != 0) {

            com.taltatia.zenrorix.databinding.PricesBindingAdapters.setPriceRangeWithoutStartingFrom(this.searchOfferOldPrice, regularPriceRange);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.taltatia.zenrorix.databinding.PricesBindingAdapters.setPriceRangeWithStartingFrom(this.searchOfferPrice, discountedPriceRange);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): regularPriceRange
        flag 3 (0x8L): discountedPriceRange
        flag 4 (0x10L): null
    flag mapping end*/
}
