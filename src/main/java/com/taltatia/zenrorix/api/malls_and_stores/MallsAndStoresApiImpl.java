/*
 * Implements the lookup over Retrofit, with a small in-memory response cache shared by both
 * overloads. Each call first builds a string key from every argument that shapes the request and
 * returns the cached response if one is there. Otherwise it turns the Filter into extra query
 * parameters, and for any mode but NONE it first reads a max distance from the config wrapper. The
 * network result then passes through CacheAndForwardFunction, built with the same cache and key,
 * before it reaches the subscriber.
 */
package com.taltatia.zenrorix.api.malls_and_stores;

import com.taltatia.common.caching.CacheAndForwardFunction;
import com.taltatia.common.caching.CacheKeyBuilder;
import com.taltatia.common.caching.CacheUtils;
import com.taltatia.common.caching.ExpiringLruCache;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.BasicConfig;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.malls_and_stores.response.MallsAndStoresResponse;

import com.google.gson.GsonBuilder;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MallsAndStoresApiImpl implements MallsAndStoresApi {

    private final MallsAndStoresRetroService service;
    /**
     * Constructed with 5 and TimeUnit.MINUTES.toMillis(2), which is 120000 ms; both overloads read
     * it and fill it under keys made by CacheKeyBuilder.
     */
    private final ExpiringLruCache<String, MallsAndStoresResponse> reponseCache =
            new ExpiringLruCache<>(5, TimeUnit.MINUTES.toMillis(2));
    private final BasicConfigWrapper basicConfigWrapper;

    /**
     * Package-private; MallsAndStoresApiImpl_Factory.newInstance calls it. Gson is built with HTML
     * escaping off, and every path in MallsAndStoresRetroService resolves against the URL from
     * getPortalApiUrl.
     */
    MallsAndStoresApiImpl(
            BaseUrlProvider baseUrlProvider,
            HttpClientBuilder taltatiaHttpClientBuilder,
            BasicConfigWrapper basicConfigWrapper) {

        this.basicConfigWrapper = basicConfigWrapper;
        final Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                .baseUrl(baseUrlProvider.getPortalApiUrl())
                .client(taltatiaHttpClientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        service = retrofit.create(MallsAndStoresRetroService.class);
    }

    /**
     * Bounding-box variant. The box is sent only in NONE mode; any other mode sends the filter id
     * and a configured max distance instead, but the box values still go into the cache key.
     */
    @Override
    public Flowable<MallsAndStoresResponse> gatMallsAndStores(
            boolean shouldProvideOpeningHours,
            double lat,
            double lng,
            double minLat,
            double minLng,
            double maxLat,
            double maxLng,
            int limit,
            Filter filter
    ) {

        // Key order is the opening-hours flag, then the six coordinates appended with the pattern
        // %.4f, then the filter id, mode name and limit. filter and its mode must be non-null,
        // because getMode().name() is called on them.
        String key = new CacheKeyBuilder()
                .append(String.valueOf(shouldProvideOpeningHours))
                .append("%.4f", lat)
                .append("%.4f", lng)
                .append("%.4f", minLat)
                .append("%.4f", minLng)
                .append("%.4f", maxLat)
                .append("%.4f", maxLng)
                .append(filter.getId())
                .append(filter.getMode().name())
                .append(String.valueOf(limit))
                .build();

        // On a hit the stored response is returned at once, with no network call and no config
        // read.
        if (CacheUtils.containsItem(reponseCache, key)) {

            return Flowable.just(reponseCache.get(key));
        }

        // Holds the four box entries for NONE or one filter entry for any other mode; maxDistance
        // is added later, inside flatMap.
        Map<String, String> queryParams = new HashMap<>();

        // One branch matches per FilterMode constant: NONE sends the box, and each other mode
        // sends its id under its own key. For example, MALL with id "17" gives mallFilter=17.
        if (filter.getMode() == FilterMode.NONE) {

            queryParams.put("maxLat", String.valueOf(maxLat));
            queryParams.put("maxLng", String.valueOf(maxLng));
            queryParams.put("minLat", String.valueOf(minLat));
            queryParams.put("minLng", String.valueOf(minLng));
        } else if (filter.getMode() == FilterMode.PUBLISHER) {

            queryParams.put("publisherFilter", filter.getId());
        }  else if (filter.getMode() == FilterMode.MALL) {

            queryParams.put("mallFilter", filter.getId());
        } else if (filter.getMode() == FilterMode.STORE) {

            queryParams.put("storeFilter", filter.getId());
        } else if (filter.getMode() == FilterMode.BROCHURE) {

            queryParams.put("brochureFilter", filter.getId());
        } else if (filter.getMode() == FilterMode.RETAILER) {

            queryParams.put("retailerFilter", filter.getId());
        }

        if (filter.getMode() != FilterMode.NONE) {

            // If the config stream fails, onErrorReturn puts in 120 so the request still goes out.
            // Each config emission writes maxDistance into the same captured map and starts one
            // request, and flatMap merges the results.
            return basicConfigWrapper.getBasicConfigObservable().toFlowable()
                    .map(BasicConfig::getMaxDistance)
                    .onErrorReturn(throwable -> 120D)
                    .flatMap(maxDistance -> {

                        queryParams.put("maxDistance", String.valueOf(maxDistance));

                        // Fixed arguments are the path version v1.0, mergeLimit true and device
                        // android; the map entries are added as extra query parameters.
                        return service.getMallsAndStores(
                                "v1.0",
                                true,
                                lat,
                                lng,
                                limit,
                                "android",
                                shouldProvideOpeningHours,
                                queryParams
                        ).map(new CacheAndForwardFunction<>(reponseCache, key));
                    });
        } else {

            // NONE skips the config read, so the request starts as soon as this Flowable is
            // subscribed.
            return service.getMallsAndStores(
                    "v1.0",
                    true,
                    lat,
                    lng,
                    limit,
                    "android",
                    shouldProvideOpeningHours,
                    queryParams
            ).map(new CacheAndForwardFunction<>(reponseCache, key));
        }
    }

    /**
     * Point-only variant, whose key and request carry no box. With NONE the map stays empty, so
     * only lat, lng, limit, the opening-hours flag and the fixed parameters are sent.
     */
    @Override
    public Flowable<MallsAndStoresResponse> gatMallsAndStores(
            boolean shouldProvideOpeningHours,
            double lat,
            double lng,
            int limit,
            Filter filter
    ) {

        // Same key layout as the other overload, without the four box values.
        String key = new CacheKeyBuilder()
                .append(String.valueOf(shouldProvideOpeningHours))
                .append("%.4f", lat)
                .append("%.4f", lng)
                .append(filter.getId())
                .append(filter.getMode().name())
                .append(String.valueOf(limit))
                .build();

        if (CacheUtils.containsItem(reponseCache, key)) {

            return Flowable.just(reponseCache.get(key));
        }

        Map<String, String> queryParams = new HashMap<>();

        if (filter.getMode() == FilterMode.PUBLISHER) {

            queryParams.put("publisherFilter", filter.getId());
        }  else if (filter.getMode() == FilterMode.MALL) {

            queryParams.put("mallFilter", filter.getId());
        } else if (filter.getMode() == FilterMode.STORE) {

            queryParams.put("storeFilter", filter.getId());
        } else if (filter.getMode() == FilterMode.BROCHURE) {

            queryParams.put("brochureFilter", filter.getId());
        } else if (filter.getMode() == FilterMode.RETAILER) {

            queryParams.put("retailerFilter", filter.getId());
        }

        // Same config read, 120 fallback and fixed arguments as the bounding-box overload.
        if (filter.getMode() != FilterMode.NONE) {

            return basicConfigWrapper.getBasicConfigObservable().toFlowable()
                    .map(BasicConfig::getMaxDistance)
                    .onErrorReturn(throwable -> 120D)
                    .flatMap(maxDistance -> {

                        queryParams.put("maxDistance", String.valueOf(maxDistance));

                        return service.getMallsAndStores(
                                "v1.0",
                                true,
                                lat,
                                lng,
                                limit,
                                "android",
                                shouldProvideOpeningHours,
                                queryParams
                        ).map(new CacheAndForwardFunction<>(reponseCache, key));
                    });
        } else {

            return service.getMallsAndStores(
                    "v1.0",
                    true,
                    lat,
                    lng,
                    limit,
                    "android",
                    shouldProvideOpeningHours,
                    queryParams
            ).map(new CacheAndForwardFunction<>(reponseCache, key));
        }
    }
}
