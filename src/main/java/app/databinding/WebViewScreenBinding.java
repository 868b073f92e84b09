/*
 * Gives typed access to the web_view_screen layout: a RelativeLayout root with a
 * NestedScrollWebView, a close ImageButton, a progress bar and a title TextView. inflate builds
 * the tree and passes it to bind. bind finds each child by id and returns a holder, or throws
 * naming the first missing id. The holder keeps references only, with no state of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;

import com.taltatia.zenrorix.ui.webview.NestedScrollWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewScreenBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton closeButton;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final NestedScrollWebView webView;

  /**
   * Unlike the field order, webView comes first among the parameters, and the call in bind passes
   * arguments in this parameter order.
   */
  private WebViewScreenBinding(RelativeLayout rootView,
      NestedScrollWebView webView, ImageButton closeButton,
      ProgressBar progressBar, TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WebViewScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.web_view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order is web view, close button, progress bar, title; with both web_view and
      // web_title_view missing, only web_view is named.
      id = R.id.web_view;
      NestedScrollWebView webView = (NestedScrollWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The progress bar and title use web_-prefixed ids, not progress_bar or title_view.
      id = R.id.web_progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new WebViewScreenBinding((RelativeLayout) rootView, webView, closeButton, progressBar,
          titleView);
    }
    // id still holds the id whose lookup returned null, and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
