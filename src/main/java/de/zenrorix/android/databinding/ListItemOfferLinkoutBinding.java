/*
 * Declares the binding for a link-out item of the offer details list. It keeps the current
 * LinkoutItemModel for the subclass and inflates list_item_offer_linkout, with either the default
 * or an explicit DataBindingComponent.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel;

import de.zenrorix.android.R;

public abstract class ListItemOfferLinkoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the model last given to setItem. It is null until one is set, and the text then binds
     * to null.
     */
    protected OfferDetailsListItemModel.LinkoutItemModel mItem;

    protected ListItemOfferLinkoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable OfferDetailsListItemModel.LinkoutItemModel Item);

    @NonNull
    public static ListItemOfferLinkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same layout as the four-argument overload, using the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemOfferLinkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ListItemOfferLinkoutBinding>inflate(inflater, R.layout.list_item_offer_linkout, root, attachToRoot, bindingComponent);
    }
}
