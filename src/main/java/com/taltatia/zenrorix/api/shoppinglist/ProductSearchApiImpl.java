/*
 * Sets up a Retrofit client once in the constructor and answers product searches by calling the
 * suggest endpoint, then mapping each response object to its list of strings.
 */
package com.taltatia.zenrorix.api.shoppinglist;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.shoppinglist.response.ProductSearchResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the {@see ProductSearchApi}. Manages the communication to the product search
 * over rest.
 */
public final class ProductSearchApiImpl implements ProductSearchApi {

    /**
     * Retrofit-generated proxy of the endpoint interface, reused by every call on this instance.
     */
    private final ProductSearchRetroService service;

    public ProductSearchApiImpl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        // The base URL comes from the portal API setting, bodies are parsed by a default Gson, and
        // calls are adapted to RxJava 2 types.
        final Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrlProvider.getPortalApiUrl())
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        this.service = retrofit.create(ProductSearchRetroService.class);
    }

    @Override
    public Single<List<String>> getProductList(String deviceType, String query, double latitude, double longitude, double maxDistance) {
        // Network and parsing errors skip the map step and reach the subscriber as onError; only a
        // successful response is unwrapped.
        return service.getSearchSuggestions(deviceType, query, latitude, longitude, maxDistance).map(new Function<ProductSearchResponse, List<String>>() {
            @Override
            public List<String> apply(ProductSearchResponse it) {
                return it.getProductList();
            }
        });
    }
}
