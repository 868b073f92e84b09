/*
 * Gives typed access to the shopping-list header layout through four views: a left icon, an
 * offer-count text, a retailer title and a right image button. It also holds a bindable header
 * model that the concrete subclass sets and that getItem returns. Both inflate overloads end in
 * DataBindingUtil.inflate for the header layout resource, and the shorter one fills in the default
 * binding component.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

import de.zenrorix.android.R;

public abstract class ListItemSlHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView slHeaderIcon;

  @NonNull
  public final TextView slItemOfferCount;

  @NonNull
  public final TextView slRetailerTitle;

  @NonNull
  public final ImageButton slRightButton;

  /**
   * Written only by the subclass's setItem. It may be null, in which case every field the subclass
   * reads stays at its default.
   */
  @Bindable
  protected ShoppingListItemModel.ListHeaderItemModel mItem;

  protected ListItemSlHeaderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView slHeaderIcon, TextView slItemOfferCount, TextView slRetailerTitle,
      ImageButton slRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slHeaderIcon = slHeaderIcon;
    this.slItemOfferCount = slItemOfferCount;
    this.slRetailerTitle = slRetailerTitle;
    this.slRightButton = slRightButton;
  }

  public abstract void setItem(@Nullable ShoppingListItemModel.ListHeaderItemModel item);

  @Nullable
  public ShoppingListItemModel.ListHeaderItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemSlHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSlHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The component passed here is the one the subclass later asks for its images adapter, so it
    // must be able to supply that adapter.
    return (ListItemSlHeaderItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sl_header_item, root, attachToRoot, component);
  }
}
