/*
 * Declares the view holder for the product block of offer details. It has three text views for
 * brand, description and name, and a protected ProductItemModel item that the subclass reads in
 * its binding pass. setItem is abstract so the subclass can mark its dirty state when the item
 * changes, and the static methods inflate the list_item_offer_product layout.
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

public abstract class ListItemOfferProductBinding extends ViewDataBinding {
    protected OfferDetailsListItemModel.ProductItemModel mItem;
    public final TextView offerDetailsProductBrand;
    public final TextView offerDetailsProductDescription;
    public final TextView offerDetailsProductName;
    /**
     * Views are passed in the order brand, description, name and stored unchanged; the subclass
     * takes them from slots 1, 3 and 2.
     */
    protected ListItemOfferProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView offerDetailsProductBrand, TextView offerDetailsProductDescription,
        TextView offerDetailsProductName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerDetailsProductBrand = offerDetailsProductBrand;
        this.offerDetailsProductDescription = offerDetailsProductDescription;
        this.offerDetailsProductName = offerDetailsProductName;
    }
    public abstract void setItem(OfferDetailsListItemModel.ProductItemModel item);
    /**
     * Uses the default DataBindingComponent; pass one explicitly through the four-argument
     * overload if needed.
     */
    public static ListItemOfferProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOfferProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // list_item_offer_product.
        return (ListItemOfferProductBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.zenrorix.android.R.layout.list_item_offer_product, root, attachToRoot, component);
    }
}
