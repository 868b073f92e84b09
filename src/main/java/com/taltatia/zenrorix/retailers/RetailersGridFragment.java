/*
 * Shows a grid of retailer cards and passes every user action and lifecycle event to an injected
 * Retailers.Presenter. The presenter decides what to show and calls back through the
 * Retailers.View methods implemented here. onCreate injects dependencies and hands this fragment
 * to the presenter. onCreateView then binds the views and asks the presenter to start loading, so
 * the presenter already holds the view when results arrive. Each show method makes one state group
 * visible and hides the rest: the loading view, the error view, the empty view, or the refresh
 * layout with its grid. The adapter owns the card data, and positions from card callbacks index
 * into it.
 */
package com.taltatia.zenrorix.retailers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltatia.common.navigation.QuameBexIntentBuilder;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.brochures.BrochuresActivity;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RetailersGridFragment extends Fragment implements
        Retailers.View, RetailersGridAdapter.StoreGridCardListener {

    @Inject
    TrackingEventNotifier trackingEventNotifier;

    /**
     * Receives the forwarded events and drives every Retailers.View callback below; it is null
     * until onCreate runs the injection.
     */
    @Inject
    Retailers.Presenter retailersPresenter;

    /**
     * These views are assigned in onCreateView, and the show methods dereference them, so the
     * presenter may only call those methods after the view hierarchy exists.
     */
    private RecyclerView recyclerView;
    private RetailersGridAdapter retailersGridAdapter;
    private SwipeRefreshLayout swipeToRefreshLayout;
    private LinearLayout errorView;
    private LinearLayout emptyView;
    private LinearLayout loadingView;

    @Override
    public void notifyUpdate() {
        // Rebinds every card from the adapter's current data. The presenter calls this on resume
        // and on each favorite change, so cards are redrawn without reloading the list.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCardClick(RetailersViewModel retailersViewModel) {
        retailersPresenter.onCardClick(retailersViewModel);
    }

    @Override
    public void onCardFavoriteClick(int position, boolean isSelected) {
        // The position indexes the adapter's current list, so it must match the data last passed
        // to setData.
        RetailersViewModel retailersViewModel = retailersGridAdapter.getData().get(position);
        retailersPresenter.onCardFavoriteClick(retailersViewModel);
    }

    @Override
    public void onCardLocationClick(int position) {
        RetailersViewModel retailersViewModel = retailersGridAdapter.getData().get(position);
        retailersPresenter.onCardLocationClicked(retailersViewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the next line uses the injected presenter field.
        AppDependencyInjection.getComponent(getActivity()).inject(this);
        // The presenter keeps this fragment as its view and calls the show and open methods on it
        // later.
        retailersPresenter.onCreate(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brochure_recyclerview, container, false);

        swipeToRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.brochureGridPullToRefresh);
        swipeToRefreshLayout.setColorSchemeResources(
                R.color.refresh_4,
                R.color.refresh_3,
                R.color.refresh_2,
                R.color.refresh_1);
        // A pull gesture makes the presenter show the loading view and resubscribe to the brochure
        // data.
        swipeToRefreshLayout.setOnRefreshListener(() -> retailersPresenter.onSwipeToRefresh());

        recyclerView = (RecyclerView) view.findViewById(R.id.brochureGridView);

        // The column count comes from an integer resource, so it can differ per device
        // configuration without code changes.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_columns));
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets this fragment as its card listener, so taps on a card end up in the
        // onCard methods above.
        retailersGridAdapter = new RetailersGridAdapter(getActivity(), this);
        recyclerView.setAdapter(retailersGridAdapter);

        view.findViewById(R.id.reload_button).setOnClickListener(v -> retailersPresenter.onReloadButtonPressed());

        errorView = (LinearLayout) view.findViewById(R.id.brochureGridErrorView);
        emptyView = (LinearLayout) view.findViewById(R.id.brochureGridEmptyView);
        loadingView = (LinearLayout) view.findViewById(R.id.brochureGridLoadingView);

        // Runs only after every view field is bound, because the presenter subscribes here and may
        // call any show method once data or an error arrives.
        retailersPresenter.onCreateView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        retailersPresenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter disposes its content and location subscriptions here, so no result reaches
        // views that are being torn down.
        retailersPresenter.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter drops its favorite-change subscription while the fragment is paused and
        // subscribes again in onResume.
        retailersPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        retailersPresenter.onResume();
    }

    @Override
    public void openBrochureRetailerDetails(long publisherId, String publisherName) {
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(getActivity(), publisherId,
                publisherName, "RetailerStoresMapScreen");
    }

    @Override
    public void openMallDetailFragment(long id) {
        // The long id is narrowed to int, so an id outside int range would wrap to a different
        // value.
        StoreFinderActivity.openStoreFinderShowingMall(getActivity(), (int) id);
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        swipeToRefreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // Stops any running pull-to-refresh spinner, since this state ends a refresh. The network
        // error and retailers states do the same.
        swipeToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadingIndication() {
        // The loading state is only applied while the fragment is attached to an activity;
        // otherwise the call does nothing.
        if (getActivity() != null) {
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            swipeToRefreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkErrorView() {
        errorView.setVisibility(View.VISIBLE);
        swipeToRefreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        swipeToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRetailers(List<RetailersViewModel> retailersViewModels) {
        swipeToRefreshLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        swipeToRefreshLayout.setRefreshing(false);
        // The data is handed to the adapter only after the grid is made visible and the other
        // states are hidden.
        retailersGridAdapter.setData(retailersViewModels);
    }

    @Override
    public void startQuameBex(BrochureViewModel brochureViewModel) {
        // Used when a retailer has exactly one brochure. The intent carries that brochure's id,
        // page count and dynamic flag, with the page type "PublishersScreen".
        Intent intent = new QuameBexIntentBuilder()
                .setBrochureId(brochureViewModel.getId())
                .setPageCount(brochureViewModel.getPageCount())
                .setPageType("PublishersScreen")
                .setDynamicBrochure(brochureViewModel.isDynamic())
                .build(getActivity());
        startActivity(intent);
    }

    @Override
    public void startBrochuresActivity(String publisherName, ArrayList<BrochureViewModel> brochureViewModels) {
        // Used when a retailer has several brochures; the whole list and the publisher name go to
        // the brochure list screen.
        BrochuresActivity.launch(publisherName, brochureViewModels, "PublishersScreen", getActivity());
    }
}
