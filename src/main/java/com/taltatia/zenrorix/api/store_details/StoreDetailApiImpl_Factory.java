/*
 * Supplies StoreDetailApiImpl to Dagger: get resolves a BaseUrlProvider and an HttpClientBuilder
 * and passes them to newInstance, which can reach the package-private constructor because it
 * shares the package.
 */
package com.taltatia.zenrorix.api.store_details;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailApiImpl_Factory implements Factory<StoreDetailApiImpl> {

    private final Provider<BaseUrlProvider> baseUrlProvider;
    private final Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider;

    public StoreDetailApiImpl_Factory(Provider<BaseUrlProvider> baseUrlProvider, Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.taltatiaHttpClientBuilderProvider = taltatiaHttpClientBuilderProvider;
    }

    public static StoreDetailApiImpl_Factory create(Provider<BaseUrlProvider> baseUrlProvider, Provider<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
        return new StoreDetailApiImpl_Factory(baseUrlProvider, taltatiaHttpClientBuilderProvider);
    }

    /**
     * The base URL provider comes first here, the reverse of the order in
     * ProductSearchApiImpl_Factory.
     */
    public static StoreDetailApiImpl newInstance(BaseUrlProvider baseUrlProvider, HttpClientBuilder taltatiaHttpClientBuilder) {
        return new StoreDetailApiImpl(baseUrlProvider, taltatiaHttpClientBuilder);
    }

    @Override
    public StoreDetailApiImpl get() {
        // Each get call builds a new instance, so each one starts with its own empty response
        // cache and its own Retrofit client.
        return newInstance(baseUrlProvider.get(), taltatiaHttpClientBuilderProvider.get());
    }
}
