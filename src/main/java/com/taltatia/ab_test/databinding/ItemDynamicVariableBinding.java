/*
 * Binds one list-item layout: a LinearLayout root holding two TextViews and a CheckBox. bind finds
 * the three children by id in order and returns a binding only when all exist; otherwise it throws
 * a NullPointerException carrying the resource name of the first missing id.
 */
package com.taltatia.ab_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.ab_test.R;

public final class ItemDynamicVariableBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abSwitchExperiment;

  @NonNull
  public final CheckBox abSwitchOverride;

  @NonNull
  public final TextView abSwitchValue;

  private ItemDynamicVariableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abSwitchExperiment, @NonNull CheckBox abSwitchOverride,
      @NonNull TextView abSwitchValue) {
    this.rootView = rootView;
    this.abSwitchExperiment = abSwitchExperiment;
    this.abSwitchOverride = abSwitchOverride;
    this.abSwitchValue = abSwitchValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicVariableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicVariableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the view joins it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_variable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicVariableBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup stores its id first, so after a break the id names exactly the view not found;
    // for example, a missing CheckBox reports the abSwitchOverride id even if abSwitchValue is
    // also absent.
    missingId: {
      id = R.id.abSwitchExperiment;
      TextView abSwitchExperiment = rootView.findViewById(id);
      if (abSwitchExperiment == null) {
        break missingId;
      }

      id = R.id.abSwitchOverride;
      CheckBox abSwitchOverride = rootView.findViewById(id);
      if (abSwitchOverride == null) {
        break missingId;
      }

      id = R.id.abSwitchValue;
      TextView abSwitchValue = rootView.findViewById(id);
      if (abSwitchValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed; a root of
      // another type throws ClassCastException.
      return new ItemDynamicVariableBinding((LinearLayout) rootView, abSwitchExperiment,
          abSwitchOverride, abSwitchValue);
    }
    // Converts the int id to its resource name so the exception message says which required view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
