/*
 * Declares the view holder for the offer placeholder layout. Six final fields expose the
 * container, image, name, old-price, price and publisher-name views. The static inflate methods
 * build an instance from the list_item_offer_placeholder layout. It declares no data variable, so
 * after inflation there is nothing to set, and the subclass supplies the located views and the
 * rebind cycle.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemOfferPlaceholderBinding extends ViewDataBinding {
    public final ConstraintLayout placeholderOfferContainer;
    public final ImageView placeholderOfferImage;
    public final TextView placeholderOfferName;
    public final TextView placeholderOfferOldPrice;
    public final TextView placeholderOfferPrice;
    public final TextView placeholderOfferPublisherName;
    /**
     * Receives views already located by the subclass's mapping step and stores each one unchanged;
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    protected ListItemOfferPlaceholderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout placeholderOfferContainer, ImageView placeholderOfferImage, TextView placeholderOfferName,
        TextView placeholderOfferOldPrice, TextView placeholderOfferPrice, TextView placeholderOfferPublisherName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderOfferContainer = placeholderOfferContainer;
        this.placeholderOfferImage = placeholderOfferImage;
        this.placeholderOfferName = placeholderOfferName;
        this.placeholderOfferOldPrice = placeholderOfferOldPrice;
        this.placeholderOfferPrice = placeholderOfferPrice;
        this.placeholderOfferPublisherName = placeholderOfferPublisherName;
    }
    /**
     * Uses the process-wide default DataBindingComponent; callers that need another component must
     * use the four-argument overload.
     */
    public static ListItemOfferPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOfferPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout; with attachToRoot true the inflated views are added to root.
        return (ListItemOfferPlaceholderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.zenrorix.android.R.layout.list_item_offer_placeholder, root, attachToRoot, component);
    }
}
