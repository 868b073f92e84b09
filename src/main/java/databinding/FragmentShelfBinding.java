/*
 * Holds typed references to the views of one inflated fragment_shelf layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the three children by
 * id and builds the binding only once all of them are found. The fields are final and never change
 * after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltatia.zenrorix.util.ErrorView;
import de.zenrorix.android.R;

/**
 * Binds fragment_shelf: the home shelf's list inside its pull-to-refresh layout, and the error
 * view shown in place of the list. All views are required children of the root.
 */
public final class FragmentShelfBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the three view fields are all found under it by
   * id in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView shelfList;

  @NonNull
  public final ErrorView errorView;

  private FragmentShelfBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView shelfList,
      @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.shelfList = shelfList;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, and attaching is done by hand below. A true attachToParent with a null parent fails
    // in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in lookup order, and later views are never looked up.
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.shelfList;
      RecyclerView shelfList = ViewBindings.findChildViewById(rootView, id);
      if (shelfList == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FragmentShelfBinding((FrameLayout) rootView, swipeRefresh, shelfList, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
