/*
 * Exposes the single RecyclerView of fragment_offer_details as a typed field. The short inflate
 * overload passes the library's default component to the long one, which inflates the layout with
 * DataBindingUtil and casts the result to this type.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

public abstract class FragmentOfferDetailsBinding extends ViewDataBinding {

  public final RecyclerView offerDetailsList;

  /**
   * The RecyclerView passed here is the layout's root view, so the field and the root refer to the
   * same object.
   */
  protected FragmentOfferDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView offerDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerDetailsList = offerDetailsList;
  }

  public static FragmentOfferDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOfferDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentOfferDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_offer_details, root, attachToRoot, component);
  }
}
