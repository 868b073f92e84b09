/*
 * Gives typed, null-checked access to the six views of the privacy_update layout under a
 * LinearLayout root: a title and a description TextView, a LinearLayout group, and accept, deny
 * and personalize Buttons. Both inflate overloads end in bind, and bind can also wrap a root that
 * is already inflated. Every instance has therefore passed the same checks, and its fields never
 * need null tests.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds privacy_update: the views its screen looks up.
 */
public final class PrivacyUpdateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as LinearLayout, which is narrower than the View the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicyChangeTitle;

  @NonNull
  public final TextView privacyPolicyChangeDescription;

  @NonNull
  public final LinearLayout privacyPolicyChangeOneChangeGroup;

  @NonNull
  public final Button privacyPolicyChangeAccept;

  @NonNull
  public final Button privacyPolicyChangeDeny;

  @NonNull
  public final Button privacyPolicyChangePersonalize;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private PrivacyUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyPolicyChangeTitle, @NonNull TextView privacyPolicyChangeDescription, @NonNull LinearLayout privacyPolicyChangeOneChangeGroup, @NonNull Button privacyPolicyChangeAccept, @NonNull Button privacyPolicyChangeDeny, @NonNull Button privacyPolicyChangePersonalize) {
    this.rootView = rootView;
    this.privacyPolicyChangeTitle = privacyPolicyChangeTitle;
    this.privacyPolicyChangeDescription = privacyPolicyChangeDescription;
    this.privacyPolicyChangeOneChangeGroup = privacyPolicyChangeOneChangeGroup;
    this.privacyPolicyChangeAccept = privacyPolicyChangeAccept;
    this.privacyPolicyChangeDeny = privacyPolicyChangeDeny;
    this.privacyPolicyChangePersonalize = privacyPolicyChangePersonalize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // the parent, while attaching stays under attachToParent. Setting that flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, a layout lacking only privacyPolicyChangeDeny breaks after Accept is found, and
    // Personalize is never searched.
    missingId: {
      id = R.id.privacyPolicyChangeTitle;
      // findChildViewById searches only the root's children and their descendants, never the root
      // view itself.
      TextView privacyPolicyChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChangeTitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChangeDescription;
      TextView privacyPolicyChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChangeDescription == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChangeOneChangeGroup;
      LinearLayout privacyPolicyChangeOneChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChangeOneChangeGroup == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChangeAccept;
      Button privacyPolicyChangeAccept = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChangeAccept == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChangeDeny;
      Button privacyPolicyChangeDeny = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChangeDeny == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChangePersonalize;
      Button privacyPolicyChangePersonalize = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChangePersonalize == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all six children
      // were found.
      return new PrivacyUpdateBinding((LinearLayout) rootView, privacyPolicyChangeTitle, privacyPolicyChangeDescription, privacyPolicyChangeOneChangeGroup, privacyPolicyChangeAccept, privacyPolicyChangeDeny, privacyPolicyChangePersonalize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
