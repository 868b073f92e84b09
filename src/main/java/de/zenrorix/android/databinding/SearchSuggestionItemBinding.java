/*
 * Gives typed access to a suggestion row: a ConstraintLayout root, a left icon, and four text
 * views for the offer name, publisher name, price and old price. It declares no bindable variables
 * and no setters, so these views are reached only through the public final fields.
 */
package de.zenrorix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchSuggestionItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout linearLayout;
    @NonNull
    public final ImageView slOfferSuggestionLeftIcon;
    @NonNull
    public final TextView slOfferSuggestionOfferName;
    @NonNull
    public final TextView slOfferSuggestionOldPrice;
    @NonNull
    public final TextView slOfferSuggestionPrice;
    @NonNull
    public final TextView slOfferSuggestionPublisherName;
    /**
     * Takes views the subclass has already located in the inflated row; each field is final and is
     * set once here.
     */
    protected SearchSuggestionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout linearLayout
        , ImageView slOfferSuggestionLeftIcon
        , TextView slOfferSuggestionOfferName
        , TextView slOfferSuggestionOldPrice
        , TextView slOfferSuggestionPrice
        , TextView slOfferSuggestionPublisherName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.slOfferSuggestionLeftIcon = slOfferSuggestionLeftIcon;
        this.slOfferSuggestionOfferName = slOfferSuggestionOfferName;
        this.slOfferSuggestionOldPrice = slOfferSuggestionOldPrice;
        this.slOfferSuggestionPrice = slOfferSuggestionPrice;
        this.slOfferSuggestionPublisherName = slOfferSuggestionPublisherName;
    }

}
