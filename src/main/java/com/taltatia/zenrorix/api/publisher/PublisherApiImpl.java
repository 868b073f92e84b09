package com.taltatia.zenrorix.api.publisher;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;
import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse;

import io.reactivex.Flowable;

import p.G;
import p.L.a.h_2;
import p.M.a.a;

public class PublisherApiImpl implements PublisherApi {

    private final PublisherRetroService service;

    /**
     * The service is built once here, so every getPublisherInfo call reuses the same client and
     * base URL.
     */
    public PublisherApiImpl(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        G.b retrofitBuilder = new G.b();
        retrofitBuilder.a(a.b());
        // Requests go against the content API base URL, not the REST API URL that RestApiManager
        // uses.
        retrofitBuilder.a(baseUrlProvider.getContentApiUrl());
        retrofitBuilder.a(httpClientBuilder.build());
        retrofitBuilder.a(h_2.a());
        G retrofit = retrofitBuilder.a();

        service = retrofit.a(PublisherRetroService.class);
    }

    @Override
    public Flowable<PublisherApiResponse> getPublisherInfo(long publisherId) {
        return service.getPublisherInfo(publisherId);
    }
}
