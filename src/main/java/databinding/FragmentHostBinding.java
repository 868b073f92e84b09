/*
 * Binds fragment_host, whose root view is itself the fragment container, so the binding's root and
 * its single field are one object. bind checks the root's own id instead of searching its
 * children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import de.zenrorix.android.R;

/**
 * Binds fragment_host: the container the host activity places its fragments in.
 */
public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentHostBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // Compares the root's own id: the container is the root, and a child search would never find
    // it. A root with any other id throws before the cast.
    if (rootView.getId() != R.id.fragmentContainer) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.fragmentContainer)));
    }
    // The cast requires a FrameLayout root. That view is passed as both arguments, so getRoot and
    // fragmentContainer return the same view.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new FragmentHostBinding(fragmentContainer, fragmentContainer);
  }
}
