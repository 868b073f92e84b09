/*
 * Declares the holder for a single text row of offer details. The layout's root is the only view,
 * so there are no view fields, just the protected TextItemModel item that the subclass binds. It
 * also has an abstract setItem and inflate methods for list_item_offer_text.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel;

public abstract class ListItemOfferTextBinding extends ViewDataBinding {
    protected OfferDetailsListItemModel.TextItemModel mItem;
    protected ListItemOfferTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(OfferDetailsListItemModel.TextItemModel item);
    /**
     * Uses the default DataBindingComponent; the four-argument overload accepts another.
     */
    public static ListItemOfferTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOfferTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ListItemOfferTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, de.zenrorix.android.R.layout.list_item_offer_text, root, attachToRoot, component);
    }
}
