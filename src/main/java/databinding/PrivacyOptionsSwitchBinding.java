/*
 * Binds one inflated privacy_options_switch layout: a title, a SwitchCompat, a description and two
 * more text views. inflate builds the tree, and bind resolves the five ids in the order title,
 * switch, description, more link, privacy link. The constructor then stores them together with the
 * LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds privacy_options_switch: the views its screen looks up.
 */
public final class PrivacyOptionsSwitchBinding implements ViewBinding {
  /**
   * Root LinearLayout, which getRoot returns for callers that add the row to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataProcessorSwitchTitle;

  /**
   * Declared as SwitchCompat, so a platform Switch under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat dataProcessorSwitch;

  @NonNull
  public final TextView dataProcessorSwitchDescription;

  @NonNull
  public final TextView dataProcessorSwitchMoreLink;

  @NonNull
  public final TextView dataProcessorSwitchPrivacyLink;

  private PrivacyOptionsSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView dataProcessorSwitchTitle, @NonNull SwitchCompat dataProcessorSwitch, @NonNull TextView dataProcessorSwitchDescription, @NonNull TextView dataProcessorSwitchMoreLink, @NonNull TextView dataProcessorSwitchPrivacyLink) {
    this.rootView = rootView;
    this.dataProcessorSwitchTitle = dataProcessorSwitchTitle;
    this.dataProcessorSwitch = dataProcessorSwitch;
    this.dataProcessorSwitchDescription = dataProcessorSwitchDescription;
    this.dataProcessorSwitchMoreLink = dataProcessorSwitchMoreLink;
    this.dataProcessorSwitchPrivacyLink = dataProcessorSwitchPrivacyLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's layout_width and layout_height as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyOptionsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes the returned view this layout's root, which bind casts to
    // LinearLayout. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.privacy_options_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyOptionsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block the first null lookup breaks out with id still set, skipping later
    // lookups and the constructor. For example, a missing description leaves id at
    // dataProcessorSwitchDescription, and the two link views are never checked.
    missingId: {
      id = R.id.dataProcessorSwitchTitle;
      TextView dataProcessorSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessorSwitchTitle == null) {
        break missingId;
      }

      id = R.id.dataProcessorSwitch;
      SwitchCompat dataProcessorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessorSwitch == null) {
        break missingId;
      }

      id = R.id.dataProcessorSwitchDescription;
      TextView dataProcessorSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessorSwitchDescription == null) {
        break missingId;
      }

      id = R.id.dataProcessorSwitchMoreLink;
      TextView dataProcessorSwitchMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessorSwitchMoreLink == null) {
        break missingId;
      }

      id = R.id.dataProcessorSwitchPrivacyLink;
      TextView dataProcessorSwitchPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (dataProcessorSwitchPrivacyLink == null) {
        break missingId;
      }

      return new PrivacyOptionsSwitchBinding((LinearLayout) rootView, dataProcessorSwitchTitle, dataProcessorSwitch, dataProcessorSwitchDescription, dataProcessorSwitchMoreLink, dataProcessorSwitchPrivacyLink);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. An id
    // unknown to these resources would make getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
