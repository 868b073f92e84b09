/*
 * Wraps the shelf_banner_appnexus layout: a FrameLayout root, exposed as container, holding an
 * AppNexus AdView. bind requires the banner and throws naming its id if it is absent, while the
 * public constructor takes it from findViewById. Every route reaches the private constructor,
 * which tags the root and requests one rebind; since the layout has no variables, that rebind only
 * clears the dirty flag.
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

import de.zenrorix.android.R;

/**
 * Binding for shelf_banner_appnexus: the AppNexus banner of the shelf inside its container, which
 * is the root.
 */
public final class ShelfBannerAppnexusBinding2 extends ViewDataBinding {

  /**
   * The root of the layout; getRoot returns this same view.
   */
  public final FrameLayout container;

  public final AdView banner;

  public ShelfBannerAppnexusBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, (FrameLayout) root, root.findViewById(R.id.banner));
  }

  private ShelfBannerAppnexusBinding2(DataBindingComponent bindingComponent, @NonNull FrameLayout container, @NonNull AdView banner) {
    super(bindingComponent, container, 0);
    this.container = container;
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
  public static ShelfBannerAppnexusBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result for bind; the manual addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.shelf_banner_appnexus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfBannerAppnexusBinding2 bind(@NonNull View rootView) {
    // Only one view is required, so a single check decides between building the binding and
    // throwing.
    int id = R.id.banner;
    AdView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner != null) {
      return new ShelfBannerAppnexusBinding2(null, (FrameLayout) rootView, banner);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to one bit; executeBindings
   * then clears it to zero.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
