/*
 * Gives typed access to the five views of the search offer card and holds the four bindable values
 * that feed them: an Offer, an image URL and two Price ranges. A concrete subclass stores the
 * values through the abstract setters and writes them into the views when a rebind runs. The
 * static inflate methods ask DataBindingUtil to inflate the search_offer_item layout and return
 * the binding the library registers for it. Callers inflate first and then call the setters;
 * getItem returns the last Offer passed to setItem, or null if none was set.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.repository.offers.model.Offer;
import com.taltatia.model.Price;

public abstract class SearchOfferItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView searchOfferImage;
    @NonNull
    public final TextView searchOfferName;
    @NonNull
    public final TextView searchOfferOldPrice;
    @NonNull
    public final TextView searchOfferPrice;
    @NonNull
    public final TextView searchOfferPublisherName;
    /**
     * Written only by the subclass setters and read when the views are rebound; getItem is the
     * only public read of these four values.
     */
    @Bindable
    protected Offer mItem;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected Price mRegularPriceRange;
    @Bindable
    protected Price mDiscountedPriceRange;

    /**
     * Receives views that the subclass has already pulled out of the inflated hierarchy; each
     * public view field is final and is set once here.
     */
    protected SearchOfferItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView searchOfferImage
        , TextView searchOfferName
        , TextView searchOfferOldPrice
        , TextView searchOfferPrice
        , TextView searchOfferPublisherName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchOfferImage = searchOfferImage;
        this.searchOfferName = searchOfferName;
        this.searchOfferOldPrice = searchOfferOldPrice;
        this.searchOfferPrice = searchOfferPrice;
        this.searchOfferPublisherName = searchOfferPublisherName;
    }

    public abstract void setItem(@Nullable Offer item);

    @Nullable
    public Offer getItem() {
        return mItem;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setRegularPriceRange(@Nullable Price regularPriceRange);

    public abstract void setDiscountedPriceRange(@Nullable Price discountedPriceRange);

    /**
     * Uses the default DataBindingComponent, which supplies the adapter instances the subclass
     * calls when it loads images.
     */
    @NonNull
    public static SearchOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated card is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<SearchOfferItemBinding>inflate(inflater, de.zenrorix.android.R.layout.search_offer_item, root, attachToRoot, bindingComponent);
    }

}
