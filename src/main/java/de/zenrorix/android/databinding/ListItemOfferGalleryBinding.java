/*
 * Declares the binding for the offer gallery list item. It holds the gallery RecyclerView and its
 * RecyclerViewIndicator as final fields and inflates list_item_offer_gallery through
 * DataBindingUtil, which creates and wires the concrete implementation.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import de.zenrorix.android.R;

public abstract class ListItemOfferGalleryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView offerDetailsGallery;
    @NonNull
    public final com.kingfisher.easyviewindicator.RecyclerViewIndicator offerDetailsGalleryPagerIndicator;

    /**
     * The subclass passes the two views it pulled from the inflated tree. localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ListItemOfferGalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        androidx.recyclerview.widget.RecyclerView offerDetailsGallery,
        com.kingfisher.easyviewindicator.RecyclerViewIndicator offerDetailsGalleryPagerIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.offerDetailsGallery = offerDetailsGallery;
        this.offerDetailsGalleryPagerIndicator = offerDetailsGalleryPagerIndicator;
    }

    @NonNull
    public static ListItemOfferGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemOfferGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the implementation class for this layout. With a parent and
        // attachToRoot false, the parent's layout params are still applied to the inflated root.
        return androidx.databinding.DataBindingUtil.<ListItemOfferGalleryBinding>inflate(inflater, R.layout.list_item_offer_gallery, root, attachToRoot, bindingComponent);
    }
}
