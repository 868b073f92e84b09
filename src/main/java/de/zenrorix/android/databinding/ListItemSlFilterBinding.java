/*
 * Exposes the single Button that is the root of the shopping list filter item layout. It inflates
 * R.layout.list_item_sl_filter through DataBindingUtil with the default or a given binding
 * component. The layout has no variables, so anything the button shows must be set directly on
 * slFilterItem.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public abstract class ListItemSlFilterBinding extends ViewDataBinding {
  public final Button slFilterItem;

  protected ListItemSlFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button slFilterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slFilterItem = slFilterItem;
  }

  public static ListItemSlFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSlFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ListItemSlFilterBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sl_filter, root, attachToRoot, component);
  }
}
