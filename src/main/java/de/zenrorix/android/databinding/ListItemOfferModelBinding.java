/*
 * Declares the binding for a suggested offer list item. It exposes seven views as final fields:
 * container, favorite animation view, image, name, old price, price and publisher name. It also
 * keeps the bound OfferListModel for the subclass and inflates list_item_offer_model. The subclass
 * supplies the views pulled from the inflated tree and implements setItem.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.taltatia.zenrorix.offers.domain.model.OfferListModel;

import de.zenrorix.android.R;

public abstract class ListItemOfferModelBinding extends androidx.databinding.ViewDataBinding {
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
    /**
     * Holds the model last given to setItem, and is null until one is set.
     */
    protected OfferListModel mItem;

    /**
     * Subclasses must pass the views in this exact order. Four parameters are TextViews, so
     * swapping any two of them still compiles and would wire text into the wrong view.
     */
    protected ListItemOfferModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout suggestedOfferContainer,
        com.airbnb.lottie.LottieAnimationView suggestedOfferFavorite,
        android.widget.ImageView suggestedOfferImage,
        android.widget.TextView suggestedOfferName,
        android.widget.TextView suggestedOfferOldPrice,
        android.widget.TextView suggestedOfferPrice,
        android.widget.TextView suggestedOfferPublisherName) {
        super(bindingComponent, root, localFieldCount);
        this.suggestedOfferContainer = suggestedOfferContainer;
        this.suggestedOfferFavorite = suggestedOfferFavorite;
        this.suggestedOfferImage = suggestedOfferImage;
        this.suggestedOfferName = suggestedOfferName;
        this.suggestedOfferOldPrice = suggestedOfferOldPrice;
        this.suggestedOfferPrice = suggestedOfferPrice;
        this.suggestedOfferPublisherName = suggestedOfferPublisherName;
    }
    /**
     * The implementation stores the model and schedules the rebind that fills the views.
     */
    public abstract void setItem(@Nullable OfferListModel Item);

    @NonNull
    public static ListItemOfferModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemOfferModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the implementation class registered for
        // list_item_offer_model.
        return androidx.databinding.DataBindingUtil.<ListItemOfferModelBinding>inflate(inflater, R.layout.list_item_offer_model, root, attachToRoot, bindingComponent);
    }
}
