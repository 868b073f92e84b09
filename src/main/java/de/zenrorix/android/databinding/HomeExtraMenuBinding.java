/*
 * Wraps the home_extra_menu layout, whose root view is itself the menu list, so the binding
 * exposes the same RecyclerView as both root and homeMenuList. inflate inflates the layout
 * detached, adds it to the parent when asked, then hands it to bind, which checks the root's type
 * and id before building the binding. There are no variables, so the dirty flags only record
 * whether the one empty binding pass has run.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import de.zenrorix.android.R;

/**
 * Binds home_extra_menu: the list of the side navigation entries, which is also the layout's root.
 */
public final class HomeExtraMenuBinding extends ViewDataBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView homeMenuList;

  public HomeExtraMenuBinding(DataBindingComponent bindingComponent, View root) {
    // This constructor takes the root unchecked: a root that is not a RecyclerView fails here with
    // ClassCastException, not with the named error that bind gives.
    this(bindingComponent, (RecyclerView) root, (RecyclerView) root);
  }

  private HomeExtraMenuBinding(DataBindingComponent bindingComponent, @NonNull RecyclerView rootView, @NonNull RecyclerView homeMenuList) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.homeMenuList = homeMenuList;
    // Clears any tag the inflated layout put on the root before the binding registers itself on it
    // with setRootTag.
    rootView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeExtraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeExtraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_extra_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeExtraMenuBinding bind(@NonNull View rootView) {
    // Both checks lead to one error: a root of another type, or a RecyclerView with a different
    // id, throws NullPointerException naming homeMenuList.
    if (!(rootView instanceof RecyclerView) || rootView.getId() != R.id.homeMenuList) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.homeMenuList));
    }
    RecyclerView homeMenuList = (RecyclerView) rootView;
    return new HomeExtraMenuBinding(null, homeMenuList, homeMenuList);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the all-ones initial value; any nonzero value means a rebind is pending until
      // executeBindings sets it back to zero.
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
   * Field initializers run right after super returns, so the constructor's invalidateAll then
   * overwrites this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
