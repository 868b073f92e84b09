/*
 * Gives typed access to the feed_screen layout: a ConstraintLayout root with twelve required
 * children, among them overlays, a scroll view, text and icon views, a progress bar, an ErrorView,
 * a feed RecyclerView and a SwipeRefreshLayout. inflate builds the tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind finds each child by id in a fixed order
 * and returns a holder whose fields reference them, or throws naming the first id that was not
 * found. The holder owns no state beyond these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

import com.taltatia.zenrorix.util.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout bottomOverlay;

  public final FrameLayout container;

  public final ErrorView errorView;

  public final ImageView iconView;

  public final TextView messageView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final TextView subtitleView;

  public final FrameLayout topOverlay;

  public final TextView titleView;

  /**
   * Parameters follow the field declaration order, not bind's lookup order; because several
   * parameters share a type (four TextView-compatible slots, three FrameLayouts), swapping two
   * arguments would still compile but bind the wrong views.
   */
  private FeedScreenBinding(ConstraintLayout rootView, FrameLayout bottomOverlay,
      FrameLayout container, ErrorView errorView, ImageView iconView,
      TextView messageView, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      NestedScrollView scrollView, TextView subtitleView,
      FrameLayout topOverlay, TextView titleView) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.container = container;
    this.errorView = errorView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.topOverlay = topOverlay;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached separately so bind works
    // on the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order is bottom overlay, scroll view, message, subtitle, icon, progress bar, title,
      // error view, recycler, refresh layout, container, top overlay; if both icon_view and
      // container are missing, only icon_view is reported.
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // titleView is bound to feed_title_view, not a plain title_view id.
      id = R.id.feed_title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // recyclerView is likewise bound to feed_recycler_view.
      id = R.id.feed_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException instead of the missing-view error.
      return new FeedScreenBinding((ConstraintLayout) rootView, bottomOverlay, container,
          errorView, iconView, messageView, progressBar, recyclerView, refreshLayout, scrollView,
          subtitleView, topOverlay, titleView);
    }
    // id keeps the value set just before the failed lookup; if progress_bar is absent, the
    // exception message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
