/*
 * View binding for the info_panel layout: inflate inflates it and passes the root to bind, which
 * looks up the four required TextViews by id and wraps them with the root. The first view not
 * found ends the lookup, and bind throws a NullPointerException naming its id.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds info_panel, the opening hours panel of a store card (map_card's mapInfo): the views its card looks up.
 */
public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openIndicationText;

  @NonNull
  public final TextView regularOpeningHours;

  @NonNull
  public final TextView specialOpeningHoursLine;

  @NonNull
  public final TextView specialOpeningHoursTitle;

  private InfoPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView openIndicationText, @NonNull TextView regularOpeningHours, @NonNull TextView specialOpeningHoursLine, @NonNull TextView specialOpeningHoursTitle) {
    this.rootView = rootView;
    this.openIndicationText = openIndicationText;
    this.regularOpeningHours = regularOpeningHours;
    this.specialOpeningHoursLine = specialOpeningHoursLine;
    this.specialOpeningHoursTitle = specialOpeningHoursTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout parameters, but the view is added by hand; attachToParent
    // set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the view that was missing.
    int id;
    // Any break leaves the labelled block past the constructor call and reaches the throw.
    missingId: {
      id = R.id.openIndicationText;
      TextView openIndicationText = ViewBindings.findChildViewById(rootView, id);
      if (openIndicationText == null) {
        break missingId;
      }

      id = R.id.regularOpeningHours;
      TextView regularOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (regularOpeningHours == null) {
        break missingId;
      }

      id = R.id.specialOpeningHoursLine;
      TextView specialOpeningHoursLine = ViewBindings.findChildViewById(rootView, id);
      if (specialOpeningHoursLine == null) {
        break missingId;
      }

      id = R.id.specialOpeningHoursTitle;
      TextView specialOpeningHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialOpeningHoursTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view fails this cast.
      return new InfoPanelBinding((LinearLayout) rootView, openIndicationText, regularOpeningHours, specialOpeningHoursLine, specialOpeningHoursTitle);
    }
    // A resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
