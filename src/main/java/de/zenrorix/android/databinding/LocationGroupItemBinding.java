/*
 * Wraps location_group_item, a LinearLayout root with one label TextView and no binding variables.
 * inflate inflates the layout detached, adds it to the parent when asked, and passes it to bind.
 * bind looks for the label among the root's descendants and throws with the resource name when it
 * is absent. executeBindings has nothing to write, so the dirty flags only mark whether the empty
 * pass has run.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds location_group_item: the views its screen looks up.
 */
public final class LocationGroupItemBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  public LocationGroupItemBinding(DataBindingComponent bindingComponent, View root) {
    // This path uses findViewById with no missing-view check, so only bind reports a missing label
    // by name.
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.label));
  }

  private LocationGroupItemBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView label) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.label = label;
    rootView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the layout's own view, which bind
    // needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.location_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the view that was
    // missing, so one throw at the end serves every lookup.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The component is null on this path. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LocationGroupItemBinding(null, (LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the all-ones start value, since the field initializer runs before this
      // constructor body calls invalidateAll.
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
