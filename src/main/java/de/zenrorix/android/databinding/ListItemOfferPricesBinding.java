/*
 * Declares the view holder for one prices row in the offer details list. It keeps the old-price
 * and price text views and a protected PricesItemModel item that the subclass reads in its binding
 * pass. setItem is left abstract, and the static methods inflate the list_item_offer_prices layout
 * through DataBindingUtil.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel;

public abstract class ListItemOfferPricesBinding extends ViewDataBinding {
    protected OfferDetailsListItemModel.PricesItemModel mItem;
    public final TextView offerDetailsOldPrice;
    public final TextView offerDetailsPrice;
    /**
     * The two views arrive already located and cast by the subclass, old price first, and are
     * stored unchanged.
     */
    protected ListItemOfferPricesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView offerDetailsOldPrice, TextView offerDetailsPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerDetailsOldPrice = offerDetailsOldPrice;
        this.offerDetailsPrice = offerDetailsPrice;
    }
    /**
     * The subclass's binding pass reads mItem, so an implementation must store the argument there
     * before it requests a rebind.
     */
    public abstract void setItem(OfferDetailsListItemModel.PricesItemModel item);
    public static ListItemOfferPricesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent; the four-argument overload takes an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOfferPricesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ListItemOfferPricesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.zenrorix.android.R.layout.list_item_offer_prices, root, attachToRoot, component);
    }
}
