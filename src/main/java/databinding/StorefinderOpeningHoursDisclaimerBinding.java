/*
 * Wraps the inflated disclaimer layout: its root, a text view and a close image. inflate inflates
 * the layout detached and delegates to bind, which requires both children and throws naming the
 * first missing id. The container field is the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds storefinder_opening_hours_disclaimer: the disclaimer line and its close button.
 */
public final class StorefinderOpeningHoursDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openingHoursDisclaimerContainer;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ImageView close;

  private StorefinderOpeningHoursDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView disclaimerText, @NonNull ImageView close) {
    this.rootView = rootView;
    this.openingHoursDisclaimerContainer = rootView;
    this.disclaimerText = disclaimerText;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefinderOpeningHoursDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefinderOpeningHoursDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets layout params here, and attaching happens in the next step.
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.storefinder_opening_hours_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefinderOpeningHoursDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // disclaimerText is checked before close, so when both are absent the error names
    // disclaimerText.
    missingId: {
      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      return new StorefinderOpeningHoursDisclaimerBinding((LinearLayout) rootView, disclaimerText, close);
    }
    // id is the last id tried, the one whose lookup came back null; its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
