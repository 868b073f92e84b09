/*
 * Wraps one inflated gdpr_dialog layout with typed fields for its body text, two buttons and an
 * inner linear container. Both inflate overloads delegate to bind. bind resolves the four ids in
 * field order and either returns a binding with every field set or throws.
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
 * Binds gdpr_dialog: the views its screen looks up.
 */
public final class GdprDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. The cast in bind throws ClassCastException if the
   * layout's root is another view type, and that happens only after all four lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gdprBody;

  @NonNull
  public final Button gdprContinue;

  @NonNull
  public final Button gdprPersonalize;

  /**
   * Typed as LinearLayout, so a view of another type under this id makes the assignment in bind
   * throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout personalizeContainer;

  private GdprDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView gdprBody, @NonNull Button gdprContinue, @NonNull Button gdprPersonalize, @NonNull LinearLayout personalizeContainer) {
    this.rootView = rootView;
    this.gdprBody = gdprBody;
    this.gdprContinue = gdprContinue;
    this.gdprPersonalize = gdprPersonalize;
    this.personalizeContainer = personalizeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it still supplies layout params for the root, even though nothing is
    // attached here; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.gdpr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gdprBody;
      TextView gdprBody = ViewBindings.findChildViewById(rootView, id);
      if (gdprBody == null) {
        break missingId;
      }

      id = R.id.gdprContinue;
      Button gdprContinue = ViewBindings.findChildViewById(rootView, id);
      if (gdprContinue == null) {
        break missingId;
      }

      id = R.id.gdprPersonalize;
      Button gdprPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (gdprPersonalize == null) {
        break missingId;
      }

      id = R.id.personalizeContainer;
      LinearLayout personalizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizeContainer == null) {
        break missingId;
      }

      return new GdprDialogBinding((LinearLayout) rootView, gdprBody, gdprContinue, gdprPersonalize, personalizeContainer);
    }
    // Resources.getResourceName returns the full package:type/entry name, so a missing body view
    // gives a message ending in id/gdprBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
