/*
 * Wraps a layout whose root view is a single ImageView, exposed as seasonalShelfListBanner. The
 * layout declares no variables, so the class offers only the two inflate methods. These inflate
 * R.layout.list_item_seasonal_shelf_header through DataBindingUtil, with the default or a given
 * binding component.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public abstract class ListItemSeasonalShelfHeaderBinding extends ViewDataBinding {
  public final ImageView seasonalShelfListBanner;

  protected ListItemSeasonalShelfHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView seasonalShelfListBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the bindings array; the same view is the layout's root.
    this.seasonalShelfListBanner = seasonalShelfListBanner;
  }

  public static ListItemSeasonalShelfHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSeasonalShelfHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ListItemSeasonalShelfHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_seasonal_shelf_header, root, attachToRoot, component);
  }
}
