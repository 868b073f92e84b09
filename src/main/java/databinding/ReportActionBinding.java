/*
 * Binds the report_action layout, whose LinearLayout root must hold a reportText TextView and a
 * reportButton Button. It has the same field names and lookup order as ReportItemBinding but
 * inflates report_action instead of report_item.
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
 * Binds report_action: the views its delegate looks up, all required children of the root.
 */
public final class ReportActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final Button reportButton;

  private ReportActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportText,
      @NonNull Button reportButton) {
    this.rootView = rootView;
    this.reportText = reportText;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only to get fitting layout params. When attachToParent is true, the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.report_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActionBinding bind(@NonNull View rootView) {
    int id;
    // reportText is checked first, so a layout missing both views reports reportText.
    missingId: {
      id = R.id.reportText;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.reportButton;
      Button reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ReportActionBinding((LinearLayout) rootView, reportText, reportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
