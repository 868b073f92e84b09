/*
 * Gives the search fragment direct references to the views of fragment_search, whose root is a
 * FrameLayout: the result RecyclerView and its container, a loading indicator, error and empty
 * layouts, the errorFragment and notification buttons, and the
 * activateNotificationSuccessContainer text. inflate creates the root and passes it to bind, which
 * requires all eight views and reports the first absent one by resource name; the public
 * constructor instead collects them with findViewById and no checks. The class defines no
 * variables or observable fields, so rebinding only moves mDirtyFlags between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds fragment_search: the result list in its container, the loading, error and empty views,
 * the retry and notification buttons and the notification confirmation.
 */
public final class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchResultsListContainer;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final ProgressBar searchResultsLoadingView;

  @NonNull
  public final LinearLayout searchResultsErrorView;

  @NonNull
  public final Button errorFragment;

  @NonNull
  public final LinearLayout searchResultsEmptyView;

  @NonNull
  public final Button notification;

  @NonNull
  public final TextView activateNotificationSuccessContainer;

  public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
    // The root must be a FrameLayout for the cast to succeed; any view missing here arrives as
    // null despite the @NonNull parameters.
    this(bindingComponent, (FrameLayout) root, root.findViewById(R.id.searchResultsListContainer),
        root.findViewById(R.id.searchResultsList), root.findViewById(R.id.searchResultsLoadingView),
        root.findViewById(R.id.searchResultsErrorView), root.findViewById(R.id.errorFragment),
        root.findViewById(R.id.searchResultsEmptyView), root.findViewById(R.id.notification),
        root.findViewById(R.id.activateNotificationSuccessContainer));
  }

  private FragmentSearchBinding(DataBindingComponent bindingComponent, @NonNull FrameLayout rootView,
      @NonNull FrameLayout searchResultsListContainer, @NonNull RecyclerView searchResultsList,
      @NonNull ProgressBar searchResultsLoadingView, @NonNull LinearLayout searchResultsErrorView,
      @NonNull Button errorFragment, @NonNull LinearLayout searchResultsEmptyView,
      @NonNull Button notification, @NonNull TextView activateNotificationSuccessContainer) {
    // Passing 0 tells the base class there are no observable fields to watch, which matches
    // onFieldChange returning false.
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.searchResultsListContainer = searchResultsListContainer;
    this.searchResultsList = searchResultsList;
    this.searchResultsLoadingView = searchResultsLoadingView;
    this.searchResultsErrorView = searchResultsErrorView;
    this.errorFragment = errorFragment;
    this.searchResultsEmptyView = searchResultsEmptyView;
    this.notification = notification;
    this.activateNotificationSuccessContainer = activateNotificationSuccessContainer;
    // Clears the root's plain tag before setRootTag associates this binding with the root.
    rootView.setTag(null);
    setRootTag(rootView);
    // Sets the dirty flag, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is only added to parent by the addView call below, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes id first, so breaking out reports the first
    // view that is absent. For example, if the container, list and loading view exist but
    // searchResultsErrorView does not, the block stops at the fourth lookup and the
    // NullPointerException names that id; later views are never searched.
    missingId: {
      id = R.id.searchResultsListContainer;
      FrameLayout searchResultsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsListContainer == null) {
        break missingId;
      }
      id = R.id.searchResultsList;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }
      id = R.id.searchResultsLoadingView;
      ProgressBar searchResultsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLoadingView == null) {
        break missingId;
      }
      id = R.id.searchResultsErrorView;
      LinearLayout searchResultsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsErrorView == null) {
        break missingId;
      }
      id = R.id.errorFragment;
      Button errorFragment = ViewBindings.findChildViewById(rootView, id);
      if (errorFragment == null) {
        break missingId;
      }
      id = R.id.searchResultsEmptyView;
      LinearLayout searchResultsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsEmptyView == null) {
        break missingId;
      }
      id = R.id.notification;
      Button notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      id = R.id.activateNotificationSuccessContainer;
      TextView activateNotificationSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (activateNotificationSuccessContainer == null) {
        break missingId;
      }
      return new FragmentSearchBinding(null, (FrameLayout) rootView, searchResultsListContainer,
          searchResultsList, searchResultsLoadingView, searchResultsErrorView, errorFragment,
          searchResultsEmptyView, notification, activateNotificationSuccessContainer);
    }
    // Reached only through a break, so id is the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    // Guarded by the instance lock because hasPendingBindings and executeBindings read and write
    // the same flag.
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
    // No variables exist, so every id is rejected.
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
   * All bits are set at construction; invalidateAll in the constructor lowers it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
