package com.taltatia.zenrorix.api.publisher;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * Both providers are read on every get(), so each call builds a new PublisherApiImpl with its own
 * service. newInstance skips the providers and builds one directly.
 */
public final class PublisherApiImpl_Factory implements d<PublisherApiImpl> {
    private final a<HttpClientBuilder> httpClientBuilderProvider;
    private final a<BaseUrlProvider> baseUrlProvider;

    public PublisherApiImpl_Factory(a<HttpClientBuilder> httpClientBuilderProvider, a<BaseUrlProvider> baseUrlProvider) {
        this.httpClientBuilderProvider = httpClientBuilderProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public PublisherApiImpl get() {
        return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
    }

    public static PublisherApiImpl_Factory create(a<HttpClientBuilder> httpClientBuilderProvider, a<BaseUrlProvider> baseUrlProvider) {
        return new PublisherApiImpl_Factory(httpClientBuilderProvider, baseUrlProvider);
    }

    public static PublisherApiImpl newInstance(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        return new PublisherApiImpl(httpClientBuilder, baseUrlProvider);
    }
}
