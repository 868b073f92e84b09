/*
 * Loads content categories for the user's current position and toggles favorites. getCategories
 * chains three asynchronous steps: the location use case emits a UserLocation, fetchCategories
 * turns it into a categories API request, and mapCategories converts the response into view
 * models. toggleFavorite stands apart from that chain and delegates to the favorite repository,
 * with an origin string chosen from the favorable's type.
 */
package com.taltatia.zenrorix.categories;

import android.app.Activity;

import com.taltatia.api.destinations.data.DestinationsApi;
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2;
import com.taltatia.common.app.ApplicationConfig;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.UserLocation;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType;
import com.taltatia.zenrorix.api.categories.ContentBrochureCategoriesMapperV2;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.data.FavoriteType;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

/**
 * Interactor for the {@link Categories.Presenter}, will retrieve retailer categories for the current user location.
 */
public class CategoriesInteractor implements Categories.Interactor {

    private final DestinationsApi destinationsApi;
    private final InstallationManager installationManager;
    private final GetUserLocationRxUseCase getUserLocationUseCase;
    private final ApplicationConfig appConfig;
    private final FavoriteRepository favoriteRepository;
    private final ContentBrochureCategoriesMapperV2 contentBrochureCategoriesMapperV2;

    /**
     * The constructor is package-private; CategoriesInteractor_Factory in this package creates the
     * instances.
     */
    CategoriesInteractor(DestinationsApi destinationsApi,
                         GetUserLocationRxUseCase getUserLocationUseCase,
                         InstallationManager installationManager,
                         ApplicationConfig appConfig,
                         FavoriteRepository favoriteRepository,
                         ContentBrochureCategoriesMapperV2 contentBrochureCategoriesMapperV2) {
        this.destinationsApi = destinationsApi;
        this.getUserLocationUseCase = getUserLocationUseCase;
        this.installationManager = installationManager;
        this.appConfig = appConfig;
        this.favoriteRepository = favoriteRepository;
        this.contentBrochureCategoriesMapperV2 = contentBrochureCategoriesMapperV2;
    }

    @Override
    public Single<List<CategoriesViewModel>> getCategories() {
        // Each flatMap runs only after the previous step succeeds. An error from the location
        // lookup, the request or the mapper ends the Single with that error, and the later steps
        // are skipped.
        return getUserLocationUseCase.run()
                .flatMap(this::fetchCategories)
                .flatMap(this::mapCategories);
    }

    private SingleSource<CategoriesApiResponseV2> fetchCategories(UserLocation location) throws Exception {
        final String os = "android";
        // These request values are read on every call to fetchCategories. A changed installation
        // id or max distance therefore applies to the next subscription.
        final String installationId = installationManager.getInstallationOrSessionId();
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        final double maxDistance = appConfig.getMaxDistanceKm();
        return destinationsApi.getCategoriesV2(os, installationId, lat, lng, maxDistance);
    }

    private SingleSource<List<CategoriesViewModel>> mapCategories(CategoriesApiResponseV2 response) throws Exception {
        // transform the API response to model.
        List<CategoriesViewModel> contentBrochureCategories = contentBrochureCategoriesMapperV2.map(response.getCategories());
        // The mapper runs synchronously on the thread that delivers the response. Single.just only
        // wraps its result so that it fits flatMap.
        return Single.just(contentBrochureCategories);
    }

    @Override
    public void toggleFavorite(Favorable favorable, Activity activity) {
        favoriteRepository.privacyAwareToggleFavorite(getOriginTypeString(favorable), favorable, activity);
    }

    /**
     * Example: a favorable whose getFavoriteType() returns FavoriteType.SECTOR.name() gets the
     * CategoryHeadline origin, and any other type gets the BrochureCard origin. The type must not
     * be null, because equals is called on it.
     */
    private String getOriginTypeString(Favorable favorable) {
        return favorable.getFavoriteType().equals(FavoriteType.SECTOR.name()) ?
                FavoriteOriginType.CategoryHeadline.getOriginString() :
                FavoriteOriginType.BrochureCard.getOriginString();
    }

}
