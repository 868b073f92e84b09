/*
 * Declares the binding for a suggestion row that holds a divider and a list of offers. Its inflate
 * methods load the layout through DataBindingUtil, which returns the binding class registered for
 * that layout.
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
 * Holds no variables, only the two views found in the layout.
 */
public abstract class ListItemSlOfferSuggestionItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shoppingListOfferList;
    @NonNull
    public final android.view.View slDivider;

    /**
     * Subclasses pass in the views they located in the inflated layout.
     */
    protected ListItemSlOfferSuggestionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView shoppingListOfferList, android.view.View slDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shoppingListOfferList = shoppingListOfferList;
        this.slDivider = slDivider;
    }
    @NonNull
    public static ListItemSlOfferSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSlOfferSuggestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The explicit component is handed on to every binding adapter the layout uses.
        return androidx.databinding.DataBindingUtil.<ListItemSlOfferSuggestionItemBinding>inflate(inflater, R.layout.list_item_sl_offer_suggestion_item, root, attachToRoot, bindingComponent);
    }
}
