/*
 * Caches the views of fragment_seasonal_shelf in public fields: the FrameLayout root and
 * container, two SwipeRefreshLayouts wrapping the brochure grid and the empty state, loading and
 * error views with error text and reload button, a back button and a ViewStubProxy for the
 * specialForeground stub. Both inflate methods build it with the public constructor, which looks
 * each view up by id without checking for absence, so a missing id leaves its field null. There is
 * no bind method and no getRoot override. As there are no variables, rebinding only cycles
 * mDirtyFlags between 1 and 0.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import de.zenrorix.android.R;

/**
 * Binding for fragment_seasonal_shelf (no variables): the themed landing's brochure grid in its pull-to-refresh layout, the empty state's own pull-to-refresh layout, the loading and error views with the reload button, the back button and the stub of the campaign's special foreground.
 */
public class FragmentSeasonalShelfBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout brochuresSwipeRefresh;

  @NonNull
  public final RecyclerView brochureGrid;

  @NonNull
  public final SwipeRefreshLayout emptySwipeRefresh;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ViewStubProxy specialForeground;

  public FragmentSeasonalShelfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.rootView = (FrameLayout) root;
    this.container = root.findViewById(R.id.container);
    this.brochuresSwipeRefresh = root.findViewById(R.id.brochuresSwipeRefresh);
    this.brochureGrid = root.findViewById(R.id.brochureGrid);
    this.emptySwipeRefresh = root.findViewById(R.id.emptySwipeRefresh);
    this.loadingView = root.findViewById(R.id.loadingView);
    this.errorView = root.findViewById(R.id.errorView);
    this.errorText = root.findViewById(R.id.errorText);
    this.reloadButton = root.findViewById(R.id.reloadButton);
    this.backButton = root.findViewById(R.id.backButton);
    // The stub is wrapped so the lazily inflated foreground stays reachable through this field,
    // and setContainingBinding links the proxy back to this binding. The cast requires the id to
    // name a ViewStub.
    this.specialForeground = new ViewStubProxy((ViewStub) root.findViewById(R.id.specialForeground));
    this.specialForeground.setContainingBinding(this);
    // Associates this binding with the root view, then marks it dirty for a first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentSeasonalShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonalShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, parent must be non-null for addView, and
    // the binding is built after attaching.
    View root = inflater.inflate(R.layout.fragment_seasonal_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentSeasonalShelfBinding(null, root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
