/*
 * Gives typed access to the shopping-list footer layout through three view fields: a divider, a
 * savings text and a total text. It also holds a bindable footer model that the concrete subclass
 * writes in setItem and getItem reads back. Inflation takes the same two-step path as the other
 * bindings, with the short overload supplying the default component.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

import de.zenrorix.android.R;

public abstract class ListItemSlFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final View slDivider;

  @NonNull
  public final TextView slListSavings;

  @NonNull
  public final TextView slListTotal;

  /**
   * Holds whatever setItem last received. When it is null, the subclass binds both texts as null
   * and hides them.
   */
  @Bindable
  protected ShoppingListItemModel.ListFooterItemModel mItem;

  protected ListItemSlFooterItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View slDivider, TextView slListSavings, TextView slListTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slDivider = slDivider;
    this.slListSavings = slListSavings;
    this.slListTotal = slListTotal;
  }

  public abstract void setItem(@Nullable ShoppingListItemModel.ListFooterItemModel item);

  @Nullable
  public ShoppingListItemModel.ListFooterItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemSlFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSlFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building a subclass of this type for the footer layout
    // resource.
    return (ListItemSlFooterItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sl_footer_item, root, attachToRoot, component);
  }
}
