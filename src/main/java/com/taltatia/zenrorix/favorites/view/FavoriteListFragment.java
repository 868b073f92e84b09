/*
 * Shows the user's favorites as a grid in a RecyclerView, with an embedded suggested publisher
 * carousel. Lifecycle callbacks are forwarded to an injected presenter, and the presenter answers
 * through the FavoritesContract.View methods here: showFavorites, showEmptyFavorites,
 * showOptedOutState and the navigation calls. Each answer ends by picking one of four screen
 * states, which setViewVisibility turns into visibility settings on the bound views. The presenter
 * and adapter must already be injected when onCreate runs, because it calls both right away. The
 * binding field is shared state set in onCreateView and read by every state change.
 */
package com.taltatia.zenrorix.favorites.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.brochures.BrochuresActivity;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.FavoritesContract;
import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselFragment;
import com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment;
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;

import de.zenrorix.android.databinding.FavoriteListFragmentBinding;

import fr.taltatia.android.R;

import java.util.List;

import javax.inject.Inject;

public class FavoriteListFragment extends BaseFragment implements FavoritesContract.View, TrackableScreen {
    /**
     * The four states shown by setViewVisibility: LIST, LOADING, EMPTY and OPTOUT.
     */
    private enum FavouriteViewState {
        LIST,
        LOADING,
        EMPTY,
        OPTOUT
    }

    /**
     * Created once with this fragment object and reused each time onCreateView places it in its
     * container, so a rebuilt view shows the same carousel instance.
     */
    private SuggestedPublisherCarouselFragment suggestedPublisherCarouselFragment = SuggestedPublisherCarouselFragment.newInstance();

    @Inject
    FavoritesContract.Presenter presenter;

    @Inject
    FavoritesAdapter adapter;

    @Inject
    ImageLoader imageLoader;

    private FavoriteListFragmentBinding binding;

    /**
     * Fixed to the favorites bottom navigation section and returned unchanged by getScreenData.
     */
    private final TrackableScreenData screenData = BottomNavigationSection.FAVORITES.getScreen();

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    @Override
    protected void inject() {
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    /**
     * Reads the column count from resources and builds the grid from it. With no context attached
     * it returns null instead of a layout manager.
     */
    private GridLayoutManager configGridLayoutManager() {
        Context context = getContext();
        if (context == null) return null;
        final int columns = context.getResources().getInteger(R.integer.grid_columns);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each item takes one cell unless the adapter reports view type 1, which takes the
                // whole row. With columns = 3, a type 1 item spans 3 cells and fills its row,
                // while other items sit three to a row.
                int spanSize = 1;
                try {
                    int itemViewType = adapter.getItemViewType(position);
                    if (itemViewType == 1) spanSize = columns;
                } catch (IndexOutOfBoundsException e) {
                    // position is no longer in the adapter, keep the default span
                }
                return spanSize;
            }
        });
        return layoutManager;
    }

    public static FavoriteListFragment newInstance() {
        return new FavoriteListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this view and the saved state before the adapter is given the
        // presenter and the host activity.
        presenter.onCreate(this, savedInstanceState);
        adapter.setPresenter(presenter);
        adapter.setActivity(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because setViewVisibility reads these views later, after this method
        // returns.
        binding = FavoriteListFragmentBinding.inflate(inflater, container, false);

        binding.favoritesRecyclerView.setLayoutManager(configGridLayoutManager());
        binding.favoritesRecyclerView.setAdapter(adapter);
        binding.favoritesRecyclerView.addOnScrollListener(imageLoader.getOptimizedScrollListener());

        // Using replace rather than add keeps a single carousel in the container when the view is
        // created again.
        FragmentTransaction childFragmentTransaction = getChildFragmentManager().beginTransaction();
        childFragmentTransaction.replace(R.id.favouriteSuggestedPublisherFragmentContainer, suggestedPublisherCarouselFragment);
        childFragmentTransaction.commit();

        // Called only after the list and the carousel are set up.
        presenter.onCreateView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the superclass call, while this fragment is still
        // whole.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Rebinds every row on resume, so changes made while the fragment was paused show up.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading state is shown before the presenter is told that the view exists.
        setViewVisibility(FavouriteViewState.LOADING);

        presenter.onViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only a change to visible while resumed is passed on to the carousel. Becoming hidden is
        // not passed on.
        if (isVisibleToUser && isResumed()) {
            suggestedPublisherCarouselFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void showEmptyFavorites() {
        // Empties the adapter and redraws before switching to the EMPTY state, so no stale rows
        // remain behind the empty view.
        adapter.clear();
        adapter.notifyDataSetChanged();
        setViewVisibility(FavouriteViewState.EMPTY);

        switchToEmptyFragment();
    }

    @Override
    public void showFavorites(List<ItemWrapperViewModel> items) {
        // The diff must be computed against the adapter's current list before setItems replaces
        // it. The updates are dispatched after setItems, so the adapter already holds the new list
        // when the change notifications reach the RecyclerView.
        List<ItemWrapperViewModel> oldItems = adapter.getFavorites();
        FavoritesDiffCallback favDiffCallback = new FavoritesDiffCallback(oldItems, items);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(favDiffCallback);

        adapter.setItems(items);
        diffResult.dispatchUpdatesTo(adapter);

        setViewVisibility(FavouriteViewState.LIST);
    }

    @Override
    public void showMallLocation(long mallId) {
        FragmentActivity activity = getActivity();
        // The cast keeps only the low 32 bits of the mall ID. For example, 4294967297 becomes 1.
        if (activity != null) StoreFinderActivity.openStoreFinderShowingMall(activity, (int) mallId);
    }

    @Override
    public void showOptedOutState() {
        setViewVisibility(FavouriteViewState.OPTOUT);
    }

    @Override
    public void showOverflowFavorite(String title, List<BrochureViewModel> content) {
        // Hands the title and brochure list to BrochuresActivity with the fixed source label
        // "Ticker".
        BrochuresActivity.launchWithoutFavoriteStatus(title, content, "Ticker", getActivity());
    }

    @Override
    public void showRetailerLocation(long retailerId, String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(activity, retailerId, title);
    }

    private void setViewVisibility(FavouriteViewState viewState) {
        // Returns without doing anything if no view exists, so state changes that arrive before
        // onCreateView or after the view is gone never touch the binding.
        if (getView() == null) return;

        // Every case sets all five views, so the result does not depend on which state came
        // before.
        switch (viewState) {
            case LIST:
                binding.loadingView.setVisibility(View.GONE);
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.favoritesRecyclerView.setVisibility(View.VISIBLE);
                binding.optOutView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.contentContainer.setVisibility(View.GONE);
                binding.favoritesRecyclerView.setVisibility(View.GONE);
                binding.optOutView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.loadingView.setVisibility(View.GONE);
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.favoritesRecyclerView.setVisibility(View.GONE);
                binding.optOutView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                break;
            case OPTOUT:
                binding.loadingView.setVisibility(View.GONE);
                binding.contentContainer.setVisibility(View.GONE);
                binding.favoritesRecyclerView.setVisibility(View.GONE);
                binding.optOutView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void switchToEmptyFragment() {
        FragmentTransaction childFragmentTransaction = getChildFragmentManager().beginTransaction();
        childFragmentTransaction.replace(R.id.emptyContentSuggestions, GenericEmptyFragment.newFavoritesEmptyFragmentInstance(), "tag_emptylist");
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // but a switch made then is not restored later. The "tag_emptylist" tag lets the child
        // fragment be found by tag.
        childFragmentTransaction.commitAllowingStateLoss();
    }
}
