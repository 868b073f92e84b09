/*
 * Wraps the inflated opening-hours layout and hands out its root and six text views, all checked
 * once at bind time. Both inflate overloads inflate the layout detached and then call bind. bind
 * looks up each required view by id in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws, naming the resource of the first id it could not find. The
 * container field is the root itself, so nothing is looked up for it.
 */
package databinding;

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
 * Binds storefinder_opening_hours: the open status and the regular, special and closed hours.
 */
public final class StorefinderOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openingHoursContainer;

  @NonNull
  public final TextView openStatus;

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final TextView specialOpeningHoursLabel;

  @NonNull
  public final TextView specialOpeningHours;

  @NonNull
  public final TextView openingHoursNoticeLabel;

  @NonNull
  public final TextView openingHoursNotice;

  private StorefinderOpeningHoursBinding(@NonNull LinearLayout rootView, @NonNull TextView openStatus, @NonNull TextView openingHours, @NonNull TextView specialOpeningHoursLabel, @NonNull TextView specialOpeningHours, @NonNull TextView openingHoursNoticeLabel, @NonNull TextView openingHoursNotice) {
    this.rootView = rootView;
    // No lookup here: the container and the root are the same LinearLayout, so either field
    // reaches the same view.
    this.openingHoursContainer = rootView;
    this.openStatus = openStatus;
    this.openingHours = openingHours;
    this.specialOpeningHoursLabel = specialOpeningHoursLabel;
    this.specialOpeningHours = specialOpeningHours;
    this.openingHoursNoticeLabel = openingHoursNoticeLabel;
    this.openingHoursNotice = openingHoursNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefinderOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefinderOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.storefinder_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefinderOpeningHoursBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was tried, so
    // the code after it can name exactly that view. For example, a missing specialOpeningHours
    // leaves id = R.id.specialOpeningHours.
    missingId: {
      id = R.id.openStatus;
      TextView openStatus = ViewBindings.findChildViewById(rootView, id);
      if (openStatus == null) {
        break missingId;
      }
      id = R.id.openingHours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }
      id = R.id.specialOpeningHoursLabel;
      TextView specialOpeningHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialOpeningHoursLabel == null) {
        break missingId;
      }
      id = R.id.specialOpeningHours;
      TextView specialOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (specialOpeningHours == null) {
        break missingId;
      }
      id = R.id.openingHoursNoticeLabel;
      TextView openingHoursNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursNoticeLabel == null) {
        break missingId;
      }
      id = R.id.openingHoursNotice;
      TextView openingHoursNotice = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursNotice == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the cast requires the root of the layout to
      // be a LinearLayout.
      return new StorefinderOpeningHoursBinding((LinearLayout) rootView, openStatus, openingHours, specialOpeningHoursLabel, specialOpeningHours, openingHoursNoticeLabel, openingHoursNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
