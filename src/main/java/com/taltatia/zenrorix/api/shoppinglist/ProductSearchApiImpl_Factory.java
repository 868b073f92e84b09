/*
 * Supplies ProductSearchApiImpl to Dagger: get pulls an HttpClientBuilder and a BaseUrlProvider
 * from its providers and hands them to newInstance.
 */
package com.taltatia.zenrorix.api.shoppinglist;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchApiImpl_Factory implements Factory<ProductSearchApiImpl> {

    private final Provider<HttpClientBuilder> httpClientBuilderProvider;
    private final Provider<BaseUrlProvider> baseUrlProvider;

    /**
     * The providers are stored, not resolved, so their dependencies are fetched only when get
     * runs.
     */
    public ProductSearchApiImpl_Factory(Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<BaseUrlProvider> baseUrlProvider) {
        this.httpClientBuilderProvider = httpClientBuilderProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static ProductSearchApiImpl_Factory create(Provider<HttpClientBuilder> httpClientBuilderProvider, Provider<BaseUrlProvider> baseUrlProvider) {
        return new ProductSearchApiImpl_Factory(httpClientBuilderProvider, baseUrlProvider);
    }

    /**
     * Builds an instance directly without providers; the argument order, client builder first,
     * matches the constructor.
     */
    public static ProductSearchApiImpl newInstance(HttpClientBuilder httpClientBuilder, BaseUrlProvider baseUrlProvider) {
        return new ProductSearchApiImpl(httpClientBuilder, baseUrlProvider);
    }

    @Override
    public ProductSearchApiImpl get() {
        // Nothing is cached here, so each get call builds a new instance with its own Retrofit
        // client.
        return newInstance(httpClientBuilderProvider.get(), baseUrlProvider.get());
    }
}
