/*
 * Collects the eight views of the report_wrong_data layout under a ScrollView root: the store's
 * logo, address, opening hours and phone texts, the reason spinner, the suggestion input and the
 * cancel and send buttons. It is a plain view binding with no dirty state or rebinding. inflate
 * inflates the layout, and bind looks each view up by id in a fixed order, building the binding
 * only when all eight are found. The fields then stay fixed for the binding's lifetime.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds report_wrong_data: the store's details, the reason and suggestion fields and the two buttons.
 */
public final class ReportWrongDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView openingHoursText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final EditText suggestionInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sendButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ReportWrongDataBinding(@NonNull ScrollView rootView, @NonNull ImageView storeLogo, @NonNull TextView addressText, @NonNull TextView openingHoursText, @NonNull TextView phoneText, @NonNull Spinner reasonSpinner, @NonNull EditText suggestionInput, @NonNull Button cancelButton, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.storeLogo = storeLogo;
    this.addressText = addressText;
    this.openingHoursText = openingHoursText;
    this.phoneText = phoneText;
    this.reasonSpinner = reasonSpinner;
    this.suggestionInput = suggestionInput;
    this.cancelButton = cancelButton;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportWrongDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWrongDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_wrong_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWrongDataBinding bind(@NonNull View rootView) {
    // The lookups run in field order and stop at the first view not found, and id still holds that
    // view's id, so the exception names it: with the logo present and addressText absent, the
    // message ends in the resource name of addressText.
    int id;
    missingId: {
      id = R.id.storeLogo;
      ImageView storeLogo = ViewBindings.findChildViewById(rootView, id);
      if (storeLogo == null) {
        break missingId;
      }
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.openingHoursText;
      TextView openingHoursText = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursText == null) {
        break missingId;
      }
      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.reasonSpinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }
      id = R.id.suggestionInput;
      EditText suggestionInput = ViewBindings.findChildViewById(rootView, id);
      if (suggestionInput == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ReportWrongDataBinding((ScrollView) rootView, storeLogo, addressText, openingHoursText, phoneText, reasonSpinner, suggestionInput, cancelButton, sendButton);
    }
    // getResourceName gives the full name of the id (package, type and entry), which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
