/*
 * Binds a RelativeLayout page holding an action button, a progress bar, a title text and a web
 * view. inflate creates the tree and passes it to bind, which finds the four children by ID
 * beneath the root in the order of the fields. bind stops at the first child that is missing and
 * throws a NullPointerException naming it. Only after all four are found is the root cast to
 * RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.widget.TaltatiaWebView;
import de.zenrorix.android.R;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  /**
   * Bound from the view with ID progressBar2.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TaltatiaWebView webView;

  private WebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton actionButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TaltatiaWebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls through to the exception, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.actionButton;
      // Each result is cast to its field type, so a view with the right ID and the wrong class
      // throws ClassCastException rather than the missing-view error.
      ImageButton actionButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      TaltatiaWebView webView = (TaltatiaWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((RelativeLayout) rootView, actionButton, progressBar, titleText,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
