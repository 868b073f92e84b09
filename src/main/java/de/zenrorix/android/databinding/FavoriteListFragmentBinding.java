/*
 * Wraps the favourites screen's inflated layout in a view binding. bind looks up the loading view,
 * the content container, the RecyclerView of favourites, and the opt-out and empty views by id,
 * and the private constructor only stores them. It holds no state beyond these references and does
 * no data binding.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.zenrorix.android.R;

/**
 * Views of favorite_list_fragment: the loading indicator, and the content container holding the
 * favourites list with its opt-out and empty notes.
 */
public final class FavoriteListFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final View optOutView;

  @NonNull
  public final View emptyView;

  /**
   * Private, so instances come only from bind or inflate.
   */
  private FavoriteListFragmentBinding(@NonNull FrameLayout rootView, @NonNull View loadingView,
      @NonNull View contentContainer, @NonNull RecyclerView favoritesRecyclerView,
      @NonNull View optOutView, @NonNull View emptyView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.contentContainer = contentContainer;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.optOutView = optOutView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent, which bind
    // then casts; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListFragmentBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new FavoriteListFragmentBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.loadingView),
        rootView.findViewById(R.id.contentContainer),
        rootView.findViewById(R.id.favoritesRecyclerView),
        rootView.findViewById(R.id.optOutView),
        rootView.findViewById(R.id.emptyView));
  }
}
