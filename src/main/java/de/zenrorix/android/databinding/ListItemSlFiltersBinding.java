/*
 * Gives typed access to the inflated list_item_sl_filters layout, whose only exposed child is a
 * RecyclerView. The shorter inflate overload supplies DataBindingUtil's default binding component
 * and delegates to the longer one. The longer overload inflates through DataBindingUtil and casts
 * the result to this type.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

public abstract class ListItemSlFiltersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView slFiltersList;

  protected ListItemSlFiltersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView slFiltersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slFiltersList = slFiltersList;
  }

  @NonNull
  public static ListItemSlFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSlFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if DataBindingUtil maps this layout resource to a subclass of this type.
    // The root and attachToRoot arguments are passed on unchanged.
    return (ListItemSlFiltersBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sl_filters, root, attachToRoot, component);
  }
}
