/*
 * Wraps location_nearby_item, a LinearLayout root with no child views looked up and no binding
 * variables. inflate inflates the layout detached, adds it to the parent when asked, and passes it
 * to bind, which checks only that a root was given. The constructor casts the root, registers the
 * binding on it, and marks the one empty binding pass as pending.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds location_nearby_item: the views its screen looks up.
 */
public final class LocationNearbyItemBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  public LocationNearbyItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The cast throws ClassCastException when the layout root is not a LinearLayout. Nothing is
    // looked up by id, so no missing-view error exists here.
    this.rootView = (LinearLayout) root;
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationNearbyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_nearby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationNearbyItemBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on null, instead of at the first method call on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LocationNearbyItemBinding(null, rootView);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 replaces the all-ones initial value; executeBindings sets it back to zero with nothing
      // to write.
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
