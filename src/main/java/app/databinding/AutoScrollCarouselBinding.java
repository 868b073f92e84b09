/*
 * Binds the auto-scroll carousel layout: inflate creates the tree, optionally adds it to a parent,
 * then calls bind. bind looks up the page indicator and the auto-scroll list beneath the root and
 * returns a binding holding them. The root ConstraintLayout is exposed twice, as the root and as
 * container. A missing child ends the lookup early and raises a NullPointerException naming that
 * child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltatia.zenrorix.ui.TaltatiaAutoScrollRecyclerView;
import com.taltatia.zenrorix.ui.TaltatiaInfiniteCircleIndicator;
import de.zenrorix.android.R;

public final class AutoScrollCarouselBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaltatiaAutoScrollRecyclerView autoScrollList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TaltatiaInfiniteCircleIndicator pageIndicator;

  private AutoScrollCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaltatiaAutoScrollRecyclerView autoScrollList, @NonNull ConstraintLayout container,
      @NonNull TaltatiaInfiniteCircleIndicator pageIndicator) {
    this.rootView = rootView;
    this.autoScrollList = autoScrollList;
    this.container = container;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoScrollCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_scroll_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScrollCarouselBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the most recent lookup, so after a break it names the
    // child that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException ahead of any missing-ID check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pageIndicator;
      // findChildViewById searches the root's descendants, not the root itself.
      TaltatiaInfiniteCircleIndicator pageIndicator =
          (TaltatiaInfiniteCircleIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.autoScrollList;
      TaltatiaAutoScrollRecyclerView autoScrollList =
          (TaltatiaAutoScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoScrollList == null) {
        break missingId;
      }

      return new AutoScrollCarouselBinding((ConstraintLayout) rootView, autoScrollList, container,
          pageIndicator);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
