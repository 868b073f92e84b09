/*
 * Supplies favorites data to the favorites screen by reading favorites from FavoriteRepository,
 * turning them into view models with a mapper built for the grid's column count, and sending
 * tracking events along the way. Both reading methods subscribe on the IO scheduler and deliver
 * results and errors on the UI scheduler. Deleting goes through the repository's toggle call.
 * Opting in updates one SDK's consent state, then re-initialises third parties and sends a consent
 * change event.
 */
package com.taltatia.zenrorix.favorites.interactor;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.favorites.FavoritesContract;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.mapper.FavoriteModelToFavoriteViewModelMapper;
import com.taltatia.zenrorix.favorites.view.ItemWrapperViewModel;
import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel;
import com.taltatia.zenrorix.onboarding.gdpr.Sdks;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.repository.favorites.FavoriteModel;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.events.FavoritesViewItemsFetched;
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent;
import com.taltatia.settings.AppSettings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

public class FavoritesInteractor implements FavoritesContract.Interactor {

    private final AppSettings appSettings;
    private final FavoriteRepository favoriteRepository;
    private final TrackingEventNotifier trackingEventNotifier;
    private final SchedulersProvider schedulersProvider;

    private final ThirdPartyOptInStateRepository thirdPartyOptInStateRepository;
    private final ThirdPartyManager thirdPartyManager;

    public FavoritesInteractor(
            AppSettings appSettings,
            FavoriteRepository favoriteRepository, TrackingEventNotifier trackingEventNotifier,
            SchedulersProvider schedulersProvider,
            ThirdPartyOptInStateRepository thirdPartyOptInStateRepository,
            ThirdPartyManager thirdPartyManager) {
        this.appSettings = appSettings;
        this.favoriteRepository = favoriteRepository;
        this.trackingEventNotifier = trackingEventNotifier;
        this.schedulersProvider = schedulersProvider;

        this.thirdPartyOptInStateRepository = thirdPartyOptInStateRepository;
        this.thirdPartyManager = thirdPartyManager;
    }

    @Override
    public void deleteFavorite(Favorable favorable, Activity context) {
        favoriteRepository.privacyAwareToggleFavorite(FavoriteOriginType.FavoritesHeadline.getOriginString(), favorable, context);
    }

    @Override
    public Single<List<ItemWrapperViewModel>> getFavoriteViewModels(int columnCount) {
        FavoriteModelToFavoriteViewModelMapper viewModelMapper = new FavoriteModelToFavoriteViewModelMapper(columnCount);
        // Seed list for the reduce below, created fresh on each call of this method.
        List<ItemWrapperViewModel> favoritesToDisplay = new ArrayList<>();

        // Fetches the list, passes it through handleFetchedFavorites for tracking and the null
        // check, emits each FavoriteModel singly, maps each to a list of wrappers and appends
        // those lists in order. Example: two favorites mapping to 1 and 3 wrappers give one list
        // of 4. An empty repository list still succeeds with the empty seed.
        return favoriteRepository.getFavorites()
                .flatMap(this::handleFetchedFavorites)
                .flatMapObservable(Observable::fromIterable)
                .map(viewModelMapper::map)
                .reduce(favoritesToDisplay, (itemWrappers, itemWrapperViewModels) -> {
                    itemWrappers.addAll(itemWrapperViewModels);
                    return itemWrappers;
                })
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi());
    }

    @Override
    public Single<List<BrochureViewModel>> getOverflowFavorite(Favorable favorable, int columnCount) {
        FavoriteModelToFavoriteViewModelMapper viewModelMapper = new FavoriteModelToFavoriteViewModelMapper(columnCount);
        // Picks the favorite whose type name and value both match the favorable, then maps each of
        // its brochures to a BrochureViewModel.
        return favoriteRepository.getFavorites()
                .flatMapObservable(Observable::fromIterable)
                .filter(favoriteModel -> favorable.getFavoriteType().equals(favoriteModel.getType().name()) && favorable.getFavoriteValue().equals(favoriteModel.getValue()))
                .firstOrError()
                .flatMap(favoriteModel -> Observable.fromIterable(favoriteModel.getBrochures())
                        .map(favoriteBrochureModel -> viewModelMapper.mapToBrochureViewModel(favoriteModel, favoriteBrochureModel))
                        .toList()
                        .toObservable()
                        .firstOrError())
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi());
    }

    @Override
    public boolean isOptedOut() {
        // Read synchronously from settings, on whichever thread calls it.
        return appSettings.getTracking().isTrackingOptOut();
    }

    @SuppressLint("CheckResult")
    @Override
    public void optInToTracking() {
        // Only the KRAKEN SDK is switched to opted in. The subscription is not kept, so screen
        // lifecycle events cannot cancel it, and with no schedulers applied its threading follows
        // the Single the repository returns.
        thirdPartyOptInStateRepository.updateThirdPartyOptInStateRx(Sdks.KRAKEN.getId(), true)
                .subscribe(
                        this::notifyConsentChanged,
                        e -> Hipster.d(e, "Error updating opted out sdks list.").send()
                );
    }

    /**
     * Runs only after the consent update succeeds. Third parties are re-initialised before the
     * event is sent; the list from the update becomes the event's first argument, with null second
     * and KRAKEN reported with Boolean.TRUE.
     */
    private void notifyConsentChanged(List<GdprSdkListModel> optedOutId) throws Exception {
        thirdPartyManager.initThirdParties();
        trackingEventNotifier.notifyEvent(new GdprConsentChangeEvent(optedOutId, null, Sdks.KRAKEN, Boolean.TRUE));
    }

    /**
     * Counts brochures across all favorites and passes the list on unchanged. Example: favorites
     * holding 2 and 3 brochures report 5.
     */
    private SingleSource<List<FavoriteModel>> handleFetchedFavorites(List<FavoriteModel> favorites) throws Exception {
        int brochuresCount = 0;

        if (favorites != null && !favorites.isEmpty()) {
            for (FavoriteModel favorite : favorites) {
                brochuresCount += favorite.getBrochures().size();
            }
        }

        // Sent before the null check, so a null list still reports a count of 0.
        trackingEventNotifier.notifyEvent(new FavoritesViewItemsFetched(brochuresCount));

        // A null list fails the chain with IllegalArgumentException, which reaches the
        // subscriber's error callback.
        if (favorites == null) {
            return Single.error(new IllegalArgumentException());
        }
        return Single.just(favorites);
    }
}
