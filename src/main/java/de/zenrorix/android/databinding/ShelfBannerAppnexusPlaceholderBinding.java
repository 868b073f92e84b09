package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appnexus.opensdk.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.zenrorix.android.R;

/**
 * Binding for shelf_banner_appnexus_placeholder: the AppNexus banner of the shelf over a shimmering
 * placeholder that stands in its place until an answer comes, inside the container, which is the
 * root.
 */
public final class ShelfBannerAppnexusPlaceholderBinding implements ViewBinding {

  public final FrameLayout container;

  public final ShimmerFrameLayout placeholder;

  public final AdView banner;

  private ShelfBannerAppnexusPlaceholderBinding(@NonNull FrameLayout container,
      @NonNull ShimmerFrameLayout placeholder, @NonNull AdView banner) {
    this.container = container;
    this.placeholder = placeholder;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static ShelfBannerAppnexusPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shelf_banner_appnexus_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfBannerAppnexusPlaceholderBinding bind(@NonNull View rootView) {
    int id = R.id.placeholder;
    ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
    if (placeholder != null) {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner != null) {
        return new ShelfBannerAppnexusPlaceholderBinding((FrameLayout) rootView, placeholder, banner);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
