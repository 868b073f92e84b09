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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds fragment_search: the result list in its container, the loading, error and empty views,
 * the retry and notification buttons and the notification confirmation.
 */
public final class FragmentSearchBinding implements ViewBinding {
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

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchResultsListContainer, @NonNull RecyclerView searchResultsList,
      @NonNull ProgressBar searchResultsLoadingView, @NonNull LinearLayout searchResultsErrorView,
      @NonNull Button errorFragment, @NonNull LinearLayout searchResultsEmptyView,
      @NonNull Button notification, @NonNull TextView activateNotificationSuccessContainer) {
    this.rootView = rootView;
    this.searchResultsListContainer = searchResultsListContainer;
    this.searchResultsList = searchResultsList;
    this.searchResultsLoadingView = searchResultsLoadingView;
    this.searchResultsErrorView = searchResultsErrorView;
    this.errorFragment = errorFragment;
    this.searchResultsEmptyView = searchResultsEmptyView;
    this.notification = notification;
    this.activateNotificationSuccessContainer = activateNotificationSuccessContainer;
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
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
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
      return new FragmentSearchBinding((FrameLayout) rootView, searchResultsListContainer,
          searchResultsList, searchResultsLoadingView, searchResultsErrorView, errorFragment,
          searchResultsEmptyView, notification, activateNotificationSuccessContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
