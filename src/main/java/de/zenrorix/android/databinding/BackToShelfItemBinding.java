/*
 * Gives typed access to the single button of the back_to_shelf_item layout. The short inflate
 * overload passes the library's default component to the long one, which inflates the layout
 * through DataBindingUtil and casts the result, so the concrete subclass comes from the data
 * binding library rather than from a constructor call here.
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

public abstract class BackToShelfItemBinding extends ViewDataBinding {

  public final Button showAllBrochuresButton;

  protected BackToShelfItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button showAllBrochuresButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showAllBrochuresButton = showAllBrochuresButton;
  }

  public static BackToShelfItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BackToShelfItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (BackToShelfItemBinding) DataBindingUtil.inflate(inflater, R.layout.back_to_shelf_item, root, attachToRoot, component);
  }
}
