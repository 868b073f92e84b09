/*
 * Serves mall details from an in-memory ExpiringLruCache owned by this instance. On a miss it
 * issues a Retrofit request, and the emitted response passes through CacheAndForwardFunction under
 * the same key.
 */
package com.taltatia.zenrorix.api.mall_details;

import com.taltatia.common.caching.CacheAndForwardFunction;
import com.taltatia.common.caching.CacheKeyBuilder;
import com.taltatia.common.caching.CacheUtils;
import com.taltatia.common.caching.ExpiringLruCache;
import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.mall_details.response.MallDetailsResponse;

import com.google.gson.GsonBuilder;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MallDetailApiImpl implements MallDetailsApi {

    private final MallDetailsRetroService service;
    private final ExpiringLruCache<String, MallDetailsResponse> mReponseCache;

    MallDetailApiImpl(BaseUrlProvider baseUrlProvider, HttpClientBuilder httpClientBuilder) {

        Retrofit.Builder retrofit = new Retrofit.Builder();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        retrofit.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
        retrofit.baseUrl(baseUrlProvider.getPortalApiUrl());
        retrofit.client(httpClientBuilder.build());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        service = retrofit.build().create(MallDetailsRetroService.class);
        // Built with 5 and TimeUnit.MINUTES.toMillis(2), which is 120000 milliseconds.
        mReponseCache = new ExpiringLruCache<>(5, TimeUnit.MINUTES.toMillis(2));
    }

    @Override
    public Flowable<MallDetailsResponse> getMallDetails(long mallId, boolean provideOpeningHours,
                                                        double lat, double lng) {
        // The four key parts go in a fixed order, and lat and lng use the "%.4f" pattern. For mall
        // 7 at 52.520008, 13.404954 with opening hours requested, that pattern gives 7, 52.5200,
        // 13.4050, true.
        final String cacheKey = new CacheKeyBuilder()
                .append(String.valueOf(mallId))
                .append("%.4f", lat)
                .append("%.4f", lng)
                .append(String.valueOf(provideOpeningHours))
                .build();

        // The check runs when getMallDetails is called, not on subscription. A hit returns a value
        // already fixed at call time, while a miss returns a cold Retrofit Flowable that sends its
        // request only when subscribed.
        if (CacheUtils.containsItem(mReponseCache, cacheKey)) {
            return Flowable.just(mReponseCache.get(cacheKey));
        }

        return service.getStoreDetails("v1.0", mallId, provideOpeningHours, lat, lng)
                .map(new CacheAndForwardFunction<>(mReponseCache, cacheKey));
    }
}
