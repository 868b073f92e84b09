/*
 * Declares the typed views of the deal row and the slot for its DealItemModel, and leaves setItem
 * and the binding logic to a concrete subclass. inflate asks DataBindingUtil to inflate
 * list_item_offer_deal with a binding component. DataBindingUtil creates whichever binding class
 * is registered for that layout and returns it here through this base type.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel;

import de.zenrorix.android.R;

/**
 * Base for the deal row of the offer details: conditions, description, frequency, price and type
 * of one deal. inflate returns the concrete binding for list_item_offer_deal.
 */
public abstract class ListItemOfferDealBinding extends ViewDataBinding {

    @NonNull
    public final TextView offerDetailsDealConditions;

    @NonNull
    public final TextView offerDetailsDealDescription;

    @NonNull
    public final TextView offerDetailsDealFrequency;

    @NonNull
    public final TextView offerDetailsDealPrice;

    @NonNull
    public final TextView offerDetailsDealType;

    /**
     * Only a subclass assigns this; getItem just reads it and returns null until an item is set.
     */
    protected OfferDetailsListItemModel.DealItemModel mItem;

    /**
     * localFieldCount passes through to ViewDataBinding unchanged, so the subclass decides how
     * many observed fields it tracks.
     */
    protected ListItemOfferDealBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView offerDetailsDealConditions, TextView offerDetailsDealDescription, TextView offerDetailsDealFrequency,
            TextView offerDetailsDealPrice, TextView offerDetailsDealType) {
        super(bindingComponent, root, localFieldCount);
        this.offerDetailsDealConditions = offerDetailsDealConditions;
        this.offerDetailsDealDescription = offerDetailsDealDescription;
        this.offerDetailsDealFrequency = offerDetailsDealFrequency;
        this.offerDetailsDealPrice = offerDetailsDealPrice;
        this.offerDetailsDealType = offerDetailsDealType;
    }

    /**
     * Each concrete binding must supply this; the base class never assigns mItem itself.
     */
    public abstract void setItem(@Nullable OfferDetailsListItemModel.DealItemModel item);

    @Nullable
    public OfferDetailsListItemModel.DealItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemOfferDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which DataBindingUtil holds for the whole process; the
        // four-argument overload lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemOfferDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id is what selects the concrete binding; the component passed here becomes
        // the binding's mBindingComponent.
        return DataBindingUtil.<ListItemOfferDealBinding>inflate(inflater, R.layout.list_item_offer_deal, root, attachToRoot, bindingComponent);
    }
}
