/*
 * Declares the binding for a suggested offer row. It exposes the row container, an animation view,
 * the image, the name, the price, the old price and the publisher texts, and holds one nullable
 * suggested offer model. Subclasses must implement setItem. The inflate methods load the layout
 * through DataBindingUtil.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

/**
 * The item field is protected, so the implementation reads it during binding.
 */
public abstract class ListItemSuggestedOfferBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout suggestedOfferContainer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView suggestedOfferFavorite;
    @NonNull
    public final android.widget.ImageView suggestedOfferImage;
    @NonNull
    public final android.widget.TextView suggestedOfferName;
    @NonNull
    public final android.widget.TextView suggestedOfferOldPrice;
    @NonNull
    public final android.widget.TextView suggestedOfferPrice;
    @NonNull
    public final android.widget.TextView suggestedOfferPublisherName;
    // variables
    @Nullable
    protected com.taltatia.zenrorix.shoppinglist.domain.model.SuggestedOfferModel mItem;

    /**
     * Subclasses pass in the seven views they located in the inflated layout.
     */
    protected ListItemSuggestedOfferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout suggestedOfferContainer, com.airbnb.lottie.LottieAnimationView suggestedOfferFavorite
        , android.widget.ImageView suggestedOfferImage, android.widget.TextView suggestedOfferName, android.widget.TextView suggestedOfferOldPrice
        , android.widget.TextView suggestedOfferPrice, android.widget.TextView suggestedOfferPublisherName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestedOfferContainer = suggestedOfferContainer;
        this.suggestedOfferFavorite = suggestedOfferFavorite;
        this.suggestedOfferImage = suggestedOfferImage;
        this.suggestedOfferName = suggestedOfferName;
        this.suggestedOfferOldPrice = suggestedOfferOldPrice;
        this.suggestedOfferPrice = suggestedOfferPrice;
        this.suggestedOfferPublisherName = suggestedOfferPublisherName;
    }
    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable com.taltatia.zenrorix.shoppinglist.domain.model.SuggestedOfferModel Item);
    @NonNull
    public static ListItemSuggestedOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSuggestedOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates the suggested offer layout with the given component.
        return androidx.databinding.DataBindingUtil.<ListItemSuggestedOfferBinding>inflate(inflater, R.layout.list_item_suggested_offer, root, attachToRoot, bindingComponent);
    }
}
