/*
 * Gives typed access to the shopping-list offer row through ten views: a divider, a checkbox,
 * texts for expiry, old price, price, publisher, title and validity, and two images for the
 * product and a notification marker. It also holds a bindable offer model, which the concrete
 * subclass assigns through setItem. Inflation takes the same path as the other bindings: the short
 * overload supplies the default component, and the long one inflates the offer layout and casts
 * the result.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

import de.zenrorix.android.R;

public abstract class ListItemSlOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final View slDivider;

  /**
   * An AppCompat checkbox rather than a plain view, so the subclass can bind a checked state to
   * it.
   */
  @NonNull
  public final AppCompatCheckBox slItemChecked;

  @NonNull
  public final TextView slItemExpired;

  @NonNull
  public final ImageView slItemImage;

  @NonNull
  public final ImageView slItemNotification;

  /**
   * Separate from slItemPrice, so the row can show an earlier price beside the current one.
   */
  @NonNull
  public final TextView slItemOldPrice;

  @NonNull
  public final TextView slItemPrice;

  @NonNull
  public final TextView slItemPublisher;

  @NonNull
  public final TextView slItemTitle;

  @NonNull
  public final TextView slItemValidity;

  /**
   * Filled only by the subclass's setItem. Unlike the header and footer bindings, this class gives
   * no getter for it.
   */
  @Bindable
  protected ShoppingListItemModel.OfferItemModel mItem;

  /**
   * The parameters arrive in alphabetical field order, and each is stored unchanged in its final
   * field.
   */
  protected ListItemSlOfferItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View slDivider, AppCompatCheckBox slItemChecked, TextView slItemExpired, ImageView slItemImage,
      ImageView slItemNotification, TextView slItemOldPrice, TextView slItemPrice,
      TextView slItemPublisher, TextView slItemTitle, TextView slItemValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slDivider = slDivider;
    this.slItemChecked = slItemChecked;
    this.slItemExpired = slItemExpired;
    this.slItemImage = slItemImage;
    this.slItemNotification = slItemNotification;
    this.slItemOldPrice = slItemOldPrice;
    this.slItemPrice = slItemPrice;
    this.slItemPublisher = slItemPublisher;
    this.slItemTitle = slItemTitle;
    this.slItemValidity = slItemValidity;
  }

  /**
   * Left abstract so that the concrete binding can record the change and schedule a rebind, as the
   * header and footer implementations do.
   */
  public abstract void setItem(@Nullable ShoppingListItemModel.OfferItemModel item);

  @NonNull
  public static ListItemSlOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSlOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping the offer layout resource to a subclass of this
    // type, and any mismatch fails at this cast.
    return (ListItemSlOfferItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sl_offer_item, root, attachToRoot, component);
  }
}
