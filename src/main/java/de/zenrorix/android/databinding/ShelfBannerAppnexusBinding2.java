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

import de.zenrorix.android.R;

/**
 * Binding for shelf_banner_appnexus: the AppNexus banner of the shelf inside its container, which
 * is the root.
 */
public final class ShelfBannerAppnexusBinding2 implements ViewBinding {

  public final FrameLayout container;

  public final AdView banner;

  private ShelfBannerAppnexusBinding2(@NonNull FrameLayout container, @NonNull AdView banner) {
    this.container = container;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static ShelfBannerAppnexusBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shelf_banner_appnexus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfBannerAppnexusBinding2 bind(@NonNull View rootView) {
    int id = R.id.banner;
    AdView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner != null) {
      return new ShelfBannerAppnexusBinding2((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
