/*
 * Fetches store details over Retrofit and keeps recent responses in an expiring LRU cache keyed by
 * store id, rounded coordinates and the opening-hours flag. A hit returns the cached object at
 * once. A miss runs the request and passes each response through a function that is given the
 * cache and the key.
 */
package com.taltatia.zenrorix.api.store_details;

import com.taltatia.common.caching.CacheAndForwardFunction;
import com.taltatia.common.caching.CacheKeyBuilder;
import com.taltatia.common.caching.CacheUtils;
import com.taltatia.common.caching.ExpiringLruCache;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.store_details.reponse.StoreDetailsResponse;

import com.google.gson.GsonBuilder;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StoreDetailApiImpl implements StoreDetailsApi {

    /**
     * Shared by all calls on this instance; built with 5 and two minutes converted to
     * milliseconds, which is 120000.
     */
    private final ExpiringLruCache<String, StoreDetailsResponse> mReponseCache =
            new ExpiringLruCache<>(5, TimeUnit.MINUTES.toMillis(2));
    private final StoreDetailsRetroService service;

    /**
     * Package-private: only code in this package, such as the factory, can construct it.
     */
    StoreDetailApiImpl(BaseUrlProvider baseUrlProvider, HttpClientBuilder httpClientBuilder) {
        final Retrofit.Builder builder = new Retrofit.Builder();

        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));

        builder.baseUrl(baseUrlProvider.getPortalApiUrl());
        builder.client(httpClientBuilder.build());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        service = builder.build().create(StoreDetailsRetroService.class);
    }

    @Override
    public Flowable<StoreDetailsResponse> getStoreDetails(long id,
                                                          boolean provideOpeningHours,
                                                          double lat,
                                                          double lng) {
        // The %.4f patterns round coordinates to four decimals, so nearby positions share an
        // entry: 52.520008 and 52.52004 both give 52.5200.
        final String cacheKey = new CacheKeyBuilder()
                .append(String.valueOf(id))
                .append("%.4f", lat)
                .append("%.4f", lng)
                .append(String.valueOf(provideOpeningHours))
                .build();

        if (CacheUtils.containsItem(mReponseCache, cacheKey)) {
            return Flowable.just(mReponseCache.get(cacheKey));
        } else {
            // The path version is fixed at v1.0. While no entry exists for a key, calls that
            // overlap each reach the network, because the cache is filled only as a response
            // passes through map.
            return service.getStoreDetails("v1.0", id, provideOpeningHours, lat, lng)
                    .map(new CacheAndForwardFunction<>(mReponseCache, cacheKey));
        }
    }
}
