/*
 * Dagger factory that builds RestApiManager from providers of a base URL source and an HTTP client
 * builder, resolving both on every get.
 */
package com.taltatia.zenrorix.api.restapi;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApiManager_Factory implements Factory<RestApiManager> {
    private final Provider<BaseUrlProvider> baseUrlProvider;
    private final Provider<HttpClientBuilder> httpClientBuilderProvider;

    public RestApiManager_Factory(Provider<BaseUrlProvider> baseUrlProvider, Provider<HttpClientBuilder> httpClientBuilderProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.httpClientBuilderProvider = httpClientBuilderProvider;
    }

    @Override
    public RestApiManager get() {
        // Each call constructs a new RestApiManager with empty caches; this factory does not
        // itself apply the class's ApplicationScope annotation.
        return newInstance(baseUrlProvider.get(), httpClientBuilderProvider.get());
    }

    public static RestApiManager_Factory create(Provider<BaseUrlProvider> baseUrlProvider, Provider<HttpClientBuilder> httpClientBuilderProvider) {
        return new RestApiManager_Factory(baseUrlProvider, httpClientBuilderProvider);
    }

    /**
     * Arguments follow RestApiManager's constructor, base URL first, which is the reverse of the
     * order in PublisherApiImpl_Factory.
     */
    public static RestApiManager newInstance(BaseUrlProvider baseUrlProvider, HttpClientBuilder httpClientBuilder) {
        return new RestApiManager(baseUrlProvider, httpClientBuilder);
    }
}
