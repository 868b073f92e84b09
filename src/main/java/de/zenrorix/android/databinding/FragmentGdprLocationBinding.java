/*
 * Exposes the views of fragment_gdpr_location as typed fields. Callers get an instance only
 * through the inflate overloads: the three-argument one supplies the library's default component,
 * and the four-argument one inflates the layout with DataBindingUtil and casts the result. The
 * concrete subclass follows the layout variant that was inflated, such as the sw720dp one for
 * screens whose smallest width is at least 720dp, so code using this type works with either
 * variant.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

/**
 * Typed holder for the seven views of fragment_gdpr_location; every field is final and set once in
 * the constructor.
 */
public abstract class FragmentGdprLocationBinding extends ViewDataBinding {

  public final ImageView brandLogo;

  public final Button btnAcceptLocation;

  public final Button btnDenyLocation;

  public final CardView buttonHolder;

  public final TextView gdprLocationBodyText;

  public final TextView gdprLocationTitle;

  public final TextView gdprPrivacyPage;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order;
   * subclasses must pass views in this order, which is why their constructors hand over
   * bindings[5] and bindings[6] before bindings[4].
   */
  protected FragmentGdprLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView brandLogo, Button btnAcceptLocation, Button btnDenyLocation, CardView buttonHolder,
      TextView gdprLocationBodyText, TextView gdprLocationTitle, TextView gdprPrivacyPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    this.btnAcceptLocation = btnAcceptLocation;
    this.btnDenyLocation = btnDenyLocation;
    this.buttonHolder = buttonHolder;
    this.gdprLocationBodyText = gdprLocationBodyText;
    this.gdprLocationTitle = gdprLocationTitle;
    this.gdprPrivacyPage = gdprPrivacyPage;
  }

  public static FragmentGdprLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGdprLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentGdprLocationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_gdpr_location, root, attachToRoot, component);
  }
}
