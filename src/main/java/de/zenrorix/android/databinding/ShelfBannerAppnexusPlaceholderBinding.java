/*
 * Wraps shelf_banner_appnexus_placeholder: a FrameLayout root, exposed as container, holding a
 * ShimmerFrameLayout placeholder and an AppNexus AdView. bind requires both children, looks up the
 * placeholder first and throws with the name of the first one missing. The public constructor
 * takes them from findViewById instead. The private constructor tags the root and calls
 * invalidateAll, and the single rebind that follows only clears the dirty flag, as the layout has
 * no variables.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.appnexus.opensdk.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.zenrorix.android.R;

/**
 * Binding for shelf_banner_appnexus_placeholder: the AppNexus banner of the shelf over a shimmering
 * placeholder that stands in its place until an answer comes, inside the container, which is the
 * root.
 */
public final class ShelfBannerAppnexusPlaceholderBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final ShimmerFrameLayout placeholder;

  public final AdView banner;

  public ShelfBannerAppnexusPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
    // Casts the root to FrameLayout, so another root type throws ClassCastException.
    this(bindingComponent, (FrameLayout) root, root.findViewById(R.id.placeholder),
        root.findViewById(R.id.banner));
  }

  private ShelfBannerAppnexusPlaceholderBinding(DataBindingComponent bindingComponent, @NonNull FrameLayout container,
      @NonNull ShimmerFrameLayout placeholder, @NonNull AdView banner) {
    super(bindingComponent, container, 0);
    this.container = container;
    this.placeholder = placeholder;
    this.banner = banner;
    container.setTag(null);
    setRootTag(container);
    invalidateAll();
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static ShelfBannerAppnexusPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, reaches bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.shelf_banner_appnexus_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfBannerAppnexusPlaceholderBinding bind(@NonNull View rootView) {
    // id is reassigned only after the placeholder is found, so the error names the placeholder
    // when it is absent, and the banner when only the banner is absent.
    int id = R.id.placeholder;
    ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
    if (placeholder != null) {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner != null) {
        return new ShelfBannerAppnexusPlaceholderBinding(null, (FrameLayout) rootView, placeholder, banner);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing to zero ends the pending state that hasPendingBindings reports.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
