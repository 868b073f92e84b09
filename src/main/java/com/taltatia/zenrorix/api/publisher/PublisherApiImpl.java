/*
 * Builds a Retrofit client for the content API once, in the constructor, and then forwards each
 * publisher lookup to the PublisherRetroService proxy it created. Setup and calls share only the
 * stored proxy, so getPublisherInfo does no work of its own.
 */
package com.taltatia.zenrorix.api.publisher;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse;

import io.reactivex.Flowable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PublisherApiImpl implements PublisherApi {

    private final PublisherRetroService service;

    /**
     * Gson conversion and the RxJava2 call adapter are both required here: without the adapter,
     * Retrofit could not give the service methods their Flowable return type. The base URL comes
     * from getContentApiUrl, so any path in PublisherRetroService is resolved against it.
     */
    public PublisherApiImpl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.baseUrl(baseUrlProvider.getContentApiUrl());
        retrofitBuilder.client(httpClientBuilder.build());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();

        service = retrofit.create(PublisherRetroService.class);
    }

    @Override
    public Flowable<PublisherApiResponse> getPublisherInfo(long publisherId) {
        return service.getPublisherInfo(publisherId);
    }
}
