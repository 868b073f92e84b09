/*
 * Binds the tour layout, a FrameLayout with three included sub-layouts: activation, tutorial and
 * loading. bind finds each include's root by id and passes it to that layout's own bind. One call
 * therefore yields the whole tree. Any missing view, at any depth, throws a NullPointerException
 * naming its id.
 */
package app.tour.databinding;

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
 * Binds tour: the views its screen looks up.
 */
public final class TourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TourActivationBinding activation;

  @NonNull
  public final TourTutorialBinding tutorial;

  @NonNull
  public final TourLoadingBinding loading;

  /**
   * Only bind creates this, after all three child bindings have been built.
   */
  private TourBinding(@NonNull FrameLayout rootView, @NonNull TourActivationBinding activation, @NonNull TourTutorialBinding tutorial, @NonNull TourLoadingBinding loading) {
    this.rootView = rootView;
    this.activation = activation;
    this.tutorial = tutorial;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens after inflation, so bind always gets the tour layout's own root.
    View root = inflater.inflate(R.layout.tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourBinding bind(@NonNull View rootView) {
    int id;
    // id names the include being looked up, so the error below reports it when it is absent.
    missingId: {
      id = R.id.activation;
      View activation = ViewBindings.findChildViewById(rootView, id);
      if (activation == null) {
        break missingId;
      }
      // The child bind runs before the next include is looked up. A view missing inside activation
      // therefore throws from TourActivationBinding.bind, naming the inner id, before tutorial or
      // loading are checked. findChildViewById searches only below the root it is given, so the
      // animation and title ids shared by activation and loading resolve to each layout's own
      // views.
      TourActivationBinding binding_activation = TourActivationBinding.bind(activation);

      id = R.id.tutorial;
      View tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }
      TourTutorialBinding binding_tutorial = TourTutorialBinding.bind(tutorial);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      TourLoadingBinding binding_loading = TourLoadingBinding.bind(loading);

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new TourBinding((FrameLayout) rootView, binding_activation, binding_tutorial, binding_loading);
    }
    // This is reached only when one of the three includes is absent from the tour layout itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
