/*
 * Binds the storefinder screen: a CoordinatorLayout root with a MapView, a ProgressBar and an
 * inner layout that gets its own StorefinderInnerBinding. bind finds the three children and then
 * hands the inner view to StorefinderInnerBinding.bind, so one call checks the whole tree. A
 * missing view at either level throws NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import de.zenrorix.android.R;

/**
 * Binds storefinder: the store map, its progress bar and the bottom sheet with the store details.
 */
public final class StorefinderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a plain view: its getRoot gives the inner scroll view, and its
   * fields give the details.
   */
  @NonNull
  public final StorefinderInnerBinding innerLayout;

  private StorefinderBinding(@NonNull CoordinatorLayout rootView, @NonNull MapView mapView, @NonNull ProgressBar progressBar, @NonNull StorefinderInnerBinding innerLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorefinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.storefinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.innerLayout;
      View innerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (innerLayoutView == null) {
        break missingId;
      }
      // A view missing inside the inner layout throws from StorefinderInnerBinding.bind, before
      // this binding is built. That bind also casts innerLayoutView to NestedScrollView.
      StorefinderInnerBinding innerLayout = StorefinderInnerBinding.bind(innerLayoutView);
      // The root cast requires a CoordinatorLayout.
      return new StorefinderBinding((CoordinatorLayout) rootView, mapView, progressBar, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
