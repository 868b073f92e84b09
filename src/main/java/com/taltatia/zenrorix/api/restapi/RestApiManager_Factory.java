package com.taltatia.zenrorix.api.restapi;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * Unlike PublisherApiImpl_Factory, this takes the base URL provider first. Each get() builds a new
 * RestApiManager from freshly read providers.
 */
public final class RestApiManager_Factory implements d<RestApiManager> {
    private final a<BaseUrlProvider> baseUrlProvider;
    private final a<HttpClientBuilder> httpClientBuilderProvider;

    public RestApiManager_Factory(a<BaseUrlProvider> baseUrlProvider, a<HttpClientBuilder> httpClientBuilderProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.httpClientBuilderProvider = httpClientBuilderProvider;
    }

    @Override
    public RestApiManager get() {
        return newInstance(baseUrlProvider.get(), httpClientBuilderProvider.get());
    }

    public static RestApiManager_Factory create(a<BaseUrlProvider> baseUrlProvider, a<HttpClientBuilder> httpClientBuilderProvider) {
        return new RestApiManager_Factory(baseUrlProvider, httpClientBuilderProvider);
    }

    public static RestApiManager newInstance(BaseUrlProvider baseUrlProvider, HttpClientBuilder httpClientBuilder) {
        return new RestApiManager(baseUrlProvider, httpClientBuilder);
    }
}
