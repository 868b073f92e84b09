/*
 * Holds typed references to the offer list row views, a recycler view and two text views, plus the
 * offer count string shown in the count text. The inflate methods inflate
 * R.layout.list_item_search_offer_list through DataBindingUtil, with the default binding component
 * unless one is passed. Writing the count into the view is left to the concrete subclass behind
 * setOfferCount.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

public abstract class ListItemSearchOfferListBinding extends ViewDataBinding {
  /**
   * Last string given to setOfferCount. It is null until a string is set.
   */
  protected String mOfferCount;

  public final RecyclerView searchOfferList;

  public final TextView searchOffersCount;

  public final TextView searchOffersTitle;

  protected ListItemSearchOfferListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView searchOfferList, TextView searchOffersCount,
      TextView searchOffersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchOfferList = searchOfferList;
    this.searchOffersCount = searchOffersCount;
    this.searchOffersTitle = searchOffersTitle;
  }

  public static ListItemSearchOfferListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSearchOfferListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ListItemSearchOfferListBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_search_offer_list, root, attachToRoot, component);
  }

  public abstract void setOfferCount(String offerCount);
}
