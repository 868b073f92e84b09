/*
 * Drives the favorites screen: it asks the interactor for favorites or an overflow list of
 * brochures and hands results to the view, sends tracking events for creation, binding and
 * failure, and reloads when a local broadcast with the action FavoriteIntentServiceFinished
 * arrives. Call order matters: onCreate stores the view, onCreateView creates the
 * CompositeDisposable, and onViewCreated then loads data, which needs both. onDestroyView disposes
 * every subscription and unregisters the receiver; a later onCreateView makes a fresh disposable
 * for the next view.
 */
package com.taltatia.zenrorix.favorites.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.favorites.FavoritesContract;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.view.ItemWrapperViewModel;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.events.FavoritesViewCreated;
import com.taltatia.zenrorix.tracking.events.FavoritesViewItemsBinded;
import com.taltatia.zenrorix.tracking.events.FavoritesViewItemsNotFetched;

import fr.taltatia.android.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FavoritesPresenter implements FavoritesContract.Presenter {

    private final Context context;
    private final int columnCount;
    private final FavoritesContract.Interactor interactor;

    private final BottomNavigationEventBus bottomNavigationEventBus;
    private final FavoritesBroadcastReceiver messageReceiver;
    private final TrackingEventNotifier trackingEventNotifier;
    private final SchedulersProvider schedulersProvider;
    /**
     * Null until the first onCreateView, so loading before then throws NullPointerException. After
     * onDestroyView it is disposed, and RxJava disposes anything later added to it at once.
     */
    private CompositeDisposable compositeDisposable;

    private FavoritesContract.View view;

    public FavoritesPresenter(FavoritesContract.Interactor interactor,
                              Context context,
                              TrackingEventNotifier trackingEventNotifier,
                              SchedulersProvider schedulersProvider,
                              BottomNavigationEventBus bottomNavigationEventBus) {
        this.interactor = interactor;
        this.context = context;
        // The receiver holds this presenter and calls back into it on every broadcast.
        this.messageReceiver = new FavoritesBroadcastReceiver(interactor, this);
        this.trackingEventNotifier = trackingEventNotifier;
        this.schedulersProvider = schedulersProvider;

        // Read once at construction and passed to every interactor call, so this instance keeps
        // the same column count for its whole life.
        this.columnCount = context.getResources().getInteger(R.integer.grid_columns);
        this.bottomNavigationEventBus = bottomNavigationEventBus;
    }

    @Override
    public void onCreate(FavoritesContract.View view, Bundle savedInstanceState) {
        this.view = view;
        this.messageReceiver.setView(view);
        trackingEventNotifier.notifyEvent(new FavoritesViewCreated());
    }

    @Override
    public void onCreateView() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDeleteFavorite(Favorable favorable, Activity context) {
        interactor.deleteFavorite(favorable, context);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending favorites and overflow loads and the navigation subscription, so none of
        // their callbacks reach a destroyed view.
        compositeDisposable.dispose();
        // Pairs with the registration in onViewCreated, which runs again for each new view.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onFavoriteClicked(long id) {

    }

    @Override
    public void onLocationClick(BrochureViewModel brochure) {
        // A publisher type of exactly "MALL" opens the mall location by publisher id; any other
        // value opens the retailer location with brochure id and publisher name. The comparison is
        // case sensitive and throws if the publisher type is null.
        if (brochure.getPublisherType().equals("MALL")) {
            view.showMallLocation(brochure.getPublisherId());
        } else {
            view.showRetailerLocation(brochure.getId(), brochure.getPublisherName());
        }
    }

    @Override
    public void onOptIn() {
        interactor.optInToTracking();
        // The reload starts at once and does not wait for the consent update, which runs on its
        // own subscription inside the interactor.
        showFavorites();
    }

    @Override
    public void onShowOverflow(String title, Favorable favorableOverflow) {
        showOverflowFavorite(title, favorableOverflow);
    }

    @Override
    public void onViewCreated() {
        // Opted-out users get the opted-out state and no load; in both branches the receiver and
        // navigation subscription are still set up.
        if (interactor.isOptedOut()) {
            view.showOptedOutState();
        } else {
            showFavorites();
        }

        // Registered with LocalBroadcastManager, so only in-process broadcasts with this exact
        // action trigger onReceive.
        LocalBroadcastManager.getInstance(context).registerReceiver(messageReceiver, new IntentFilter("FavoriteIntentServiceFinished"));
        initViewTrackingSubscription();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    private void showFetchedFavorites(List<ItemWrapperViewModel> items) throws Exception {
        // Null and empty lists both lead to the empty state; the bound event is sent in every
        // case.
        if (items != null && !items.isEmpty()) {
            view.showFavorites(items);
        } else {
            view.showEmptyFavorites();
        }
        trackingEventNotifier.notifyEvent(new FavoritesViewItemsBinded());
    }

    /**
     * Handles any load failure, such as the IllegalArgumentException FavoritesInteractor raises
     * for a null repository list, by falling back to the empty state.
     */
    private void onFavoritesError(Throwable throwable) throws Exception {
        Hipster.e(throwable, "Could not show favorites");
        view.showEmptyFavorites();
        trackingEventNotifier.notifyEvent(new FavoritesViewItemsNotFetched());
    }

    private void showOverflowFavoriteList(String title, List<BrochureViewModel> items) throws Exception {
        view.showOverflowFavorite(title, items);
    }

    /**
     * Subscribes to bottom navigation events for the FAVORITES section only, observed on the UI
     * scheduler; errors are logged. The subscription lives in compositeDisposable and ends with
     * onDestroyView.
     */
    private void initViewTrackingSubscription() {
        compositeDisposable.add(
                bottomNavigationEventBus.getBottomSectionNavigationObservable()
                        .filter(bottomNavigationEvent -> bottomNavigationEvent.getSection() == BottomNavigationSection.FAVORITES)
                        .observeOn(schedulersProvider.getUi())
                        .subscribe(bottomNavigationEvent -> {

                        }, throwable -> {
                            Hipster.e(throwable);
                        })
        );
    }

    /**
     * Each call adds a separate subscription, so overlapping calls, for example from onOptIn and a
     * broadcast, each update the view when they finish.
     */
    private void showFavorites() {
        compositeDisposable.add(interactor.getFavoriteViewModels(columnCount)
                .subscribe(
                        this::showFetchedFavorites,
                        this::onFavoritesError
                )
        );
    }

    /**
     * favoriteValue receives the title from onShowOverflow and is passed on as the overflow title.
     * Errors, such as no matching favorite, leave the view unchanged.
     */
    private void showOverflowFavorite(String favoriteValue, Favorable favorable) {
        compositeDisposable.add(interactor.getOverflowFavorite(favorable, columnCount)
                .subscribe(
                        items -> showOverflowFavoriteList(favoriteValue, items),
                        error -> {

                        }
                )
        );
    }

    /**
     * Static nested class, so it reaches the presenter only through its explicit field and not
     * through an implicit outer reference.
     */
    private static class FavoritesBroadcastReceiver extends BroadcastReceiver {

        private final FavoritesContract.Interactor interactor;
        private final FavoritesPresenter presenter;
        private FavoritesContract.View view;

        public FavoritesBroadcastReceiver(
                FavoritesContract.Interactor interactor,
                FavoritesPresenter presenter
        ) {
            this.interactor = interactor;
            this.presenter = presenter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the opted-out check from onViewCreated on each broadcast, using the
            // presenter's view as it stands when the broadcast arrives.
            if (interactor.isOptedOut()) {
                presenter.view.showOptedOutState();
            } else {
                presenter.showFavorites();
            }
        }

        public void setView(FavoritesContract.View view) {
            this.view = view;
        }
    }
}
