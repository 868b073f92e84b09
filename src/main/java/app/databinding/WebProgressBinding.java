/*
 * Binds a ConstraintLayout root containing a web view and a progress bar. bind looks up the web
 * view, then the progress bar, under the root, and builds the binding only if both are found;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.widget.TaltatiaWebView;
import de.zenrorix.android.R;

public final class WebProgressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with ID progressBar3.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the view with ID webView2.
   */
  @NonNull
  public final TaltatiaWebView webView;

  /**
   * Takes webView before progressBar, the reverse of the field declarations, so callers must pass
   * arguments in this parameter order.
   */
  private WebProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaltatiaWebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView2;
      TaltatiaWebView webView = (TaltatiaWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens here, after both lookups, so a missing child is reported before a
      // wrong root type.
      return new WebProgressBinding((ConstraintLayout) rootView, webView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
