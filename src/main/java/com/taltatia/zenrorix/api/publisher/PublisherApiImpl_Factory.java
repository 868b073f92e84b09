/*
 * Dagger factory that builds PublisherApiImpl from providers of its two dependencies. The
 * providers are stored unresolved and are queried again on every get call.
 */
package com.taltatia.zenrorix.api.publisher;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublisherApiImpl_Factory implements Factory<PublisherApiImpl> {
    private final Provider<HttpClientBuilder> httpClientBuilderProvider;
    private final Provider<BaseUrlProvider> baseUrlProvider;

    /**
     * Only the providers are kept, so the actual dependencies are fetched when get runs, not when
     * the factory is created.
     */
    public PublisherApiImpl_Factory(Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<BaseUrlProvider> baseUrlProvider) {
        this.httpClientBuilderProvider = httpClientBuilderProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public PublisherApiImpl get() {
        // Nothing is cached here, so each call builds a new PublisherApiImpl and, with it, a fresh
        // Retrofit setup.
        return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
    }

    public static PublisherApiImpl_Factory create(Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<BaseUrlProvider> baseUrlProvider) {
        return new PublisherApiImpl_Factory(httpClientBuilderProvider, baseUrlProvider);
    }

    /**
     * This is the static path for callers that already hold both dependencies; its argument order
     * matches the PublisherApiImpl constructor.
     */
    public static PublisherApiImpl newInstance(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        return new PublisherApiImpl(httpClientBuilder, baseUrlProvider);
    }
}
