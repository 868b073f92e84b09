/*
 * Exposes the WebView and ProgressBar of fragment_interest_picker as typed fields. The
 * three-argument inflate supplies the library's default component to the four-argument one, which
 * inflates the layout through DataBindingUtil and casts the result to this type, so instances come
 * from the data binding library and not from direct construction.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public abstract class FragmentInterestPickerBinding extends ViewDataBinding {

  public final WebView interestPickerWeb;

  public final ProgressBar progressInterestPicker;

  /**
   * Parameters follow alphabetical field order, so a subclass passes the WebView first and the
   * ProgressBar second, whatever slots they occupy.
   */
  protected FragmentInterestPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView interestPickerWeb, ProgressBar progressInterestPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interestPickerWeb = interestPickerWeb;
    this.progressInterestPicker = progressInterestPicker;
  }

  public static FragmentInterestPickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInterestPickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentInterestPickerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_interest_picker, root, attachToRoot, component);
  }
}
