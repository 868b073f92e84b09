/*
 * Gives typed access to a FrameLayout holding a ViewPager2 and a close button. Both inflate
 * overloads lead to bind, which finds the pager and then the button, and throws with the resource
 * name of the first one absent. The one-argument form inflates with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import de.zenrorix.android.R;

/**
 * Binds stories: the full-screen pager of the shelf's stories, one story per page, and the button that closes them.
 */
public final class StoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 storiesGallery;

  @NonNull
  public final Button storiesCloseButton;

  private StoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 storiesGallery,
      @NonNull Button storiesCloseButton) {
    this.rootView = rootView;
    this.storiesGallery = storiesGallery;
    this.storiesCloseButton = storiesCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and never attaching, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the return value is the FrameLayout root. It joins parent only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.storiesGallery;
      ViewPager2 storiesGallery = ViewBindings.findChildViewById(rootView, id);
      if (storiesGallery == null) {
        break missingId;
      }

      id = R.id.storiesCloseButton;
      Button storiesCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (storiesCloseButton == null) {
        break missingId;
      }

      return new StoriesBinding((FrameLayout) rootView, storiesGallery, storiesCloseButton);
    }
    // getResourceName turns the failed ID into its full resource name for the message. This line
    // is reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
