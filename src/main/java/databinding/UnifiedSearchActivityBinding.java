/*
 * Wraps the inflated unified_search_activity layout: a FrameLayout root and a FrameLayout inside
 * it that serves as the search container. inflate inflates the layout detached and calls bind,
 * which requires that child and throws naming its id when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds unified_search_activity: the views its callers look up, all required children of the root.
 */
public final class UnifiedSearchActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.unified_search_container; it is a child of the root and a separate view from it.
   */
  @NonNull
  public final FrameLayout searchContainer;

  private UnifiedSearchActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unified_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unified_search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Both views must be FrameLayouts: the root by this cast, and the child by the typed
      // assignment of the lookup result.
      return new UnifiedSearchActivityBinding((FrameLayout) rootView, searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
