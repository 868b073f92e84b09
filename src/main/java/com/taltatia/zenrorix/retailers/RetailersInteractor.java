/*
 * Supplies the data and actions behind the retailers screen. It loads popular shelf brochures near
 * the user's location, limited to the maximum distance from the basic config. It exposes favorite
 * changes delivered on the UI scheduler and toggles a favorite through the repository. Grouping
 * brochures by retailer happens in the presenter, not here.
 */
package com.taltatia.zenrorix.retailers;

import android.app.Activity;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.zenrorix.api.portal.PortalApi;
import com.taltatia.zenrorix.api.portal.model.BrochureNetworkModel;
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RetailersInteractor implements Retailers.Interactor {

    private final PortalApi portalApi;
    private final LocationHelper locationHelper;
    private final BasicConfigWrapper basicConfigWrapper;
    private final FavoriteRepository favoriteRepository;
    private final SchedulersProvider schedulersProvider;

    RetailersInteractor(PortalApi portalApi, LocationHelper locationHelper, BasicConfigWrapper basicConfigWrapper,
                        FavoriteRepository favoriteRepository, SchedulersProvider schedulersProvider) {
        this.portalApi = portalApi;
        this.locationHelper = locationHelper;
        this.basicConfigWrapper = basicConfigWrapper;
        this.favoriteRepository = favoriteRepository;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Single<List<BrochureNetworkModel>> getBrochures() {
        // The location is read once, when getBrochures is called, not when the Single is
        // subscribed. The presenter calls getBrochures again on each reload, so each reload uses
        // the current location.
        final UserLocation userLocation = locationHelper.getUserLocation();
        // The config is loaded first, and its max distance bounds the shelf request. Only the
        // brochure list from the shelf response is passed on.
        return basicConfigWrapper.getBasicConfigObservable()
                .flatMap(config ->
                        portalApi.getShelfBrochures(ShelfSorting.POPULAR.getKey(), "android",
                                userLocation.getLatitude(), userLocation.getLongitude(),
                                config.getMaxDistance(), "")
                                .map(ShelfNetworkResponse::getBrochures));
    }

    /**
     * This is needed to notify the UI of the presentation layer
     * when something changed in the list of favorites.
     */
    @Override
    public Observable<String> getFavoriteChangeObservable() {
        // Subscribes on the io scheduler and delivers on the ui scheduler, so subscribers can
        // touch views directly in their callbacks.
        return favoriteRepository.getFavoriteChangeObservable()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui());
    }

    @Override
    public void toggleFavorite(Favorable item, Activity activity) {
        // Passes the item and the activity to the repository together with the fixed "Stores"
        // label.
        favoriteRepository.privacyAwareToggleFavorite("Stores", item, activity);
    }

}
