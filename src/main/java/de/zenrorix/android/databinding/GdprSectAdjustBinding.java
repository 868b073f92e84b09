/*
 * Holds the views of the gdpr_sect_adjust layout: a LinearLayout root with the CheckBoxes
 * sdkAllowAdjust and sdkDenyAdjust. Both inflate overloads end in bind, which looks up each box
 * once and keeps it in a final field.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds gdpr_sect_adjust: the views its screen looks up.
 */
public final class GdprSectAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sdkAllowAdjust;

  @NonNull
  public final CheckBox sdkDenyAdjust;

  private GdprSectAdjustBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sdkAllowAdjust, @NonNull CheckBox sdkDenyAdjust) {
    this.rootView = rootView;
    this.sdkAllowAdjust = sdkAllowAdjust;
    this.sdkDenyAdjust = sdkDenyAdjust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprSectAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprSectAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params; the view is
    // attached by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gdpr_sect_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprSectAdjustBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still naming the view that
    // was not found; the block ends only by returning.
    missingId: {
      id = R.id.sdkAllowAdjust;
      CheckBox sdkAllowAdjust = ViewBindings.findChildViewById(rootView, id);
      if (sdkAllowAdjust == null) {
        break missingId;
      }

      id = R.id.sdkDenyAdjust;
      CheckBox sdkDenyAdjust = ViewBindings.findChildViewById(rootView, id);
      if (sdkDenyAdjust == null) {
        break missingId;
      }

      // bind expects a LinearLayout root, and any other view type fails this cast with a
      // ClassCastException.
      return new GdprSectAdjustBinding((LinearLayout) rootView, sdkAllowAdjust, sdkDenyAdjust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
