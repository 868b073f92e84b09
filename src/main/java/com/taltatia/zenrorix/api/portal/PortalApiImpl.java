/*
 * Implements PortalApi by delegating each call to a Retrofit service on the portal base URL. Its
 * Gson converter parses BasicConfigNetworkModel through BasicConfigNetworkModelDeserializer. Most
 * methods pass their arguments straight through and return the service's lazy Single or
 * Completable. getShelfBrochures adds an in-memory cache shared across calls: it first looks up a
 * key built from the request arguments. Only on a miss does it make the network request, whose
 * result passes through CacheAndForwardFunction with that key.
 */
package com.taltatia.zenrorix.api.portal;

import com.taltatia.common.caching.CacheAndForwardFunction;
import com.taltatia.common.caching.CacheKeyBuilder;
import com.taltatia.common.caching.CacheUtils;
import com.taltatia.common.caching.ExpiringLruCache;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.categories.response.v2.CategoriesApiResponseV2;
import com.taltatia.zenrorix.api.destinations.shelf.model.UserState;
import com.taltatia.zenrorix.api.destinations.shelf.response.SeasonalShelfNetworkResponse;
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV3;
import com.taltatia.zenrorix.api.portal.model.BasicConfigNetworkModel;
import com.taltatia.zenrorix.api.portal.model.StoreNetworkModel;
import com.taltatia.zenrorix.api.portal.model.WatcherNetworkModel;
import com.taltatia.zenrorix.api.portal.response.BrochurePagesListApiResponse;
import com.taltatia.zenrorix.api.portal.response.BrochureSearchApiResponse;
import com.taltatia.zenrorix.api.portal.response.ResultApiResponse;
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse;
import com.taltatia.zenrorix.api.portal.response.TrafficControlApiResponse;
import com.taltatia.zenrorix.api.portal.response.WatchersApiResponse;

import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.NotImplementedError;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScope
public final class PortalApiImpl implements PortalApi {

    private final PortalApiRetroService service;
    private final PortalApiRetroService serviceWithCache;
    /**
     * Shared by every getShelfBrochures call on this instance; the second argument is two minutes
     * in milliseconds, 120000.
     */
    private final ExpiringLruCache<String, ShelfNetworkResponse> responseCache =
            new ExpiringLruCache<>(15, TimeUnit.MINUTES.toMillis(2));

    /**
     * Each call builds a new HTTP client from the given builder and a Gson with the config
     * deserializer registered. RxJava2CallAdapterFactory lets the interface methods return Single
     * and Completable, which send their request only when subscribed.
     */
    private PortalApiRetroService createService(String url, HttpClientBuilder httpClientBuilder) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder()
                                .registerTypeAdapter(BasicConfigNetworkModel.class, new BasicConfigNetworkModelDeserializer())
                                .create()))
                .baseUrl(url)
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PortalApiRetroService.class);
    }

    public PortalApiImpl(HttpClientBuilder httpClientBuilder,
                         HttpClientBuilder cachedHttpClientBuilder,
                         BaseUrlProvider baseUrlProvider) {
        // Both services use the same base URL and converter and differ only in the HTTP client
        // builder passed in.
        service = createService(baseUrlProvider.getPortalApiUrl(), httpClientBuilder);
        serviceWithCache = createService(baseUrlProvider.getPortalApiUrl(), cachedHttpClientBuilder);
    }

    @Override
    public Single<TrafficControlApiResponse> getBrochureForCampaign(String slotId, double lat, double lng) {
        return service.getBrochureForCampaign(slotId, lat, lng);
    }

    @Override
    public Single<BasicConfigNetworkModel> getBasicConfig(String deviceType) {
        // The wire type is the BasicConfigApiResponse envelope; map hands on only its config,
        // which the registered deserializer has already produced.
        return service.getBasicConfiguration(deviceType)
                .map(response -> response.getConfig());
    }

    @Override
    public Single<StoreNetworkModel> getGeofenceStoreDetails(long storeId, String deviceType,
                                                             double lat, double lng, int maxDistance) {
        return service.getGeofenceStoreDetails(storeId, deviceType, lat, lng, maxDistance);
    }

    @Override
    public Completable call(String url) {
        // The URL goes to Retrofit's @Url parameter, so an absolute URL replaces the portal base
        // URL for this request.
        return service.call(url);
    }

    @Override
    public Single<ResultApiResponse> disableUserProfile(String installId) {
        return service.disableUserProfile(installId);
    }

    @Override
    public Single<BrochurePagesListApiResponse> getBrochurePagesList(String brochureIdPagePairs) {
        return service.getBrochurePagesList(brochureIdPagePairs);
    }

    @Override
    public Single<CategoriesApiResponseV2> getCategoriesV2(String deviceType, String deviceId, double lat, double lng, double maxDistance) {
        throw new NotImplementedError();
    }

    @Override
    public Single<BrochureSearchApiResponse> getBrochuresSearchByTagResult(String searchQuery, double lat,
                                                                           double lng, double maxDistance,
                                                                           String deviceType) {
        return service.getBrochuresSearchByTagResult(searchQuery, lat, lng, maxDistance, deviceType);
    }

    @Override
    public Single<WatchersApiResponse> getWatchers(String installId, String deviceToken,
                                                   Double lat, Double lng) {
        return service.getWatchers(installId, deviceToken, lat, lng);
    }

    @Override
    public Single<WatcherNetworkModel> addWatcher(String installId, String deviceToken,
                                                  double lat, double lng, String favoriteType,
                                                  String favoriteValue) {
        // The arguments are reordered because the service takes favoriteType and favoriteValue
        // before lat and lng, matching their order in the URL path.
        return service.addWatcher(installId, deviceToken, favoriteType, favoriteValue, lat, lng);
    }

    @Override
    public Completable markWatcherAsRead(String installId, String watcherId) {
        return service.markWatcherAsRead(installId, watcherId);
    }

    @Override
    public Completable markBrochureAsRead(String installId, String brochureId,
                                          String brochureOpeningViewType) {
        return service.markBrochureAsRead(installId, brochureId, brochureOpeningViewType);
    }

    @Override
    public Single<ShelfNetworkResponse> getShelfBrochures(String sorting, String deviceType,
                                                          double latitude, double longitude,
                                                          double maxDistance, String sectorFilter) {
        // Holds optional query parameters. It stays empty unless sectorFilter has text, and an
        // empty map adds nothing to the request.
        Map<String, String> queryMap = new HashMap<>();

        // maxDistance is part of the key, so requests that differ only in maxDistance use
        // separate cached entries. With "%.4f", 52.520008 and 52.52003 both give 52.5200.
        CacheKeyBuilder cacheKeyBuilder = new CacheKeyBuilder()
                .append(sorting)
                .append(deviceType)
                .append("%.4f", latitude)
                .append("%.4f", longitude)
                .append(String.valueOf(maxDistance));

        // A null sectorFilter and an empty one are both left out of the query and the key, so
        // those two cases share one cached entry.
        if (sectorFilter != null && !sectorFilter.isEmpty()) {
            queryMap.put("sectorFilter", sectorFilter);
            cacheKeyBuilder.append(sectorFilter);
        }

        // The limit is fixed and does not go into the cache key, so changing it would not separate
        // entries already cached.
        int shelfLimit = 200;
        // The key holds sorting, then deviceType, then the two coordinates at four decimals, then
        // maxDistance as String.valueOf gives it (5.0 becomes "5.0"), and finally sectorFilter
        // when present.
        String cacheKey = cacheKeyBuilder.build();

        // On a hit, Single.just takes the cached response now, at call time rather than at
        // subscription, and no request is made.
        if (CacheUtils.Companion.containsItem(responseCache, cacheKey)) {
            return Single.just(responseCache.get(cacheKey));
        } else {
            // On a miss the Retrofit request runs when the Single is subscribed. The response goes
            // through CacheAndForwardFunction with the same cacheKey and is then logged.
            return service.getShelfBrochures(sorting, latitude, longitude, maxDistance, shelfLimit, deviceType, queryMap)
                    .doOnSuccess(response -> response.getBrochures().size())
                    .map(new CacheAndForwardFunction<>(responseCache, cacheKey))
                    .doOnSuccess(response -> Hipster.d("Shelf loaded from api."));
        }
    }

    @Override
    public Single<SeasonalShelfNetworkResponse> getSeasonalShelfBrochures(double latitude, double longitude, double maxDistance) {
        throw new NotImplementedError();
    }

    @Override
    public Single<ShelfNetworkResponseV3> getShelfContentFromCacheV3(String sortingQuery,
                                                                     double latitude,
                                                                     double longitude,
                                                                     boolean loadSeasonalPeriods,
                                                                     UserState userState) {
        throw new NotImplementedError();
    }
}
