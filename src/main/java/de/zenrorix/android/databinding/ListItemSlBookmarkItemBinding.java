/*
 * Holds typed references to the seven views of a shopping list bookmark row and the bookmark item
 * model they display. The inflate methods inflate R.layout.list_item_sl_bookmark_item through
 * DataBindingUtil, using the default binding component unless one is given. Turning the item into
 * view state is left to the concrete subclass behind setItem.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

import de.zenrorix.android.R;

public abstract class ListItemSlBookmarkItemBinding extends ViewDataBinding {
  /**
   * Last item given to setItem, null until then. The subclass binds a null item as unchecked and
   * unexpired, with no title, image or date.
   */
  protected ShoppingListItemModel.BookmarkItemModel mItem;

  public final View slDivider;

  public final AppCompatCheckBox slItemChecked;

  public final TextView slItemExpired;

  public final ImageView slItemImage;

  public final ImageView slItemNotification;

  public final TextView slItemTitle;

  public final TextView slItemValidity;

  protected ListItemSlBookmarkItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View slDivider, AppCompatCheckBox slItemChecked, TextView slItemExpired,
      ImageView slItemImage, ImageView slItemNotification, TextView slItemTitle,
      TextView slItemValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slDivider = slDivider;
    this.slItemChecked = slItemChecked;
    this.slItemExpired = slItemExpired;
    this.slItemImage = slItemImage;
    this.slItemNotification = slItemNotification;
    this.slItemTitle = slItemTitle;
    this.slItemValidity = slItemValidity;
  }

  public static ListItemSlBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With the default component, that default must supply the image binding adapter the subclass
    // calls for loading and for the notification icon.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSlBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because this layout is the one the binding type is built for.
    return (ListItemSlBookmarkItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sl_bookmark_item, root, attachToRoot, component);
  }

  public abstract void setItem(ShoppingListItemModel.BookmarkItemModel item);
}
