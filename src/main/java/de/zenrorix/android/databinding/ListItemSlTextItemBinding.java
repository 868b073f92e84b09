/*
 * Declares the binding for a plain text entry of a shopping list. It exposes the divider, the
 * check box, the offer count text and the title text, and holds one nullable item model.
 * Subclasses must implement setItem. The inflate methods load the layout through DataBindingUtil.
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
 * The item field is protected, so the implementation reads it during binding.
 */
public abstract class ListItemSlTextItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View slDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox slItemChecked;
    @NonNull
    public final android.widget.TextView slItemOfferCount;
    @NonNull
    public final android.widget.TextView slItemTitle;
    // variables
    @Nullable
    protected com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.TextItemModel mItem;

    /**
     * Subclasses pass in the views they located in the inflated layout.
     */
    protected ListItemSlTextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.view.View slDivider, androidx.appcompat.widget.AppCompatCheckBox slItemChecked, android.widget.TextView slItemOfferCount
        , android.widget.TextView slItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slDivider = slDivider;
        this.slItemChecked = slItemChecked;
        this.slItemOfferCount = slItemOfferCount;
        this.slItemTitle = slItemTitle;
    }
    /**
     * Implementations store the item and schedule a rebind; a null item clears the views.
     */
    public abstract void setItem(@Nullable com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.TextItemModel Item);
    @NonNull
    public static ListItemSlTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSlTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates the text item layout with the given component.
        return androidx.databinding.DataBindingUtil.<ListItemSlTextItemBinding>inflate(inflater, R.layout.list_item_sl_text_item, root, attachToRoot, bindingComponent);
    }
}
