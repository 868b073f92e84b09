package com.taltatia.zenrorix.api.shoppinglist;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * get() builds a new ProductSearchApiImpl on every call, and each of those builds its own service.
 */
public final class ProductSearchApiImpl_Factory implements d<ProductSearchApiImpl> {

    private final a<HttpClientBuilder> httpClientBuilderProvider;
    private final a<BaseUrlProvider> baseUrlProvider;

    public ProductSearchApiImpl_Factory(a<HttpClientBuilder> httpClientBuilderProvider, a<BaseUrlProvider> baseUrlProvider) {
        this.httpClientBuilderProvider = httpClientBuilderProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static ProductSearchApiImpl_Factory create(a<HttpClientBuilder> httpClientBuilderProvider, a<BaseUrlProvider> baseUrlProvider) {
        return new ProductSearchApiImpl_Factory(httpClientBuilderProvider, baseUrlProvider);
    }

    public static ProductSearchApiImpl newInstance(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        return new ProductSearchApiImpl(httpClientBuilder, baseUrlProvider);
    }

    @Override
    public ProductSearchApiImpl get() {
        // Both providers are read again on each call rather than kept.
        return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
    }
}
