package com.taltatia.zenrorix.api.store_details;

import com.taltatia.common.network.BaseUrlProvider;
import com.taltatia.common.network.HttpClientBuilder;

import i.d.d;

import k.a.a;

/**
 * The argument order is baseUrlProvider, then httpClientBuilder, which is the reverse of
 * ProductSearchApiImpl_Factory; keep it when editing.
 */
public final class StoreDetailApiImpl_Factory implements d<StoreDetailApiImpl> {

    private final a<BaseUrlProvider> baseUrlProvider;
    private final a<HttpClientBuilder> taltatiaHttpClientBuilderProvider;

    public StoreDetailApiImpl_Factory(a<BaseUrlProvider> baseUrlProvider, a<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.taltatiaHttpClientBuilderProvider = taltatiaHttpClientBuilderProvider;
    }

    public static StoreDetailApiImpl_Factory create(a<BaseUrlProvider> baseUrlProvider, a<HttpClientBuilder> taltatiaHttpClientBuilderProvider) {
        return new StoreDetailApiImpl_Factory(baseUrlProvider, taltatiaHttpClientBuilderProvider);
    }

    public static StoreDetailApiImpl newInstance(BaseUrlProvider baseUrlProvider, HttpClientBuilder taltatiaHttpClientBuilder) {
        return new StoreDetailApiImpl(baseUrlProvider, taltatiaHttpClientBuilder);
    }

    @Override
    public StoreDetailApiImpl get() {
        // Creates a new instance on every call, and with it a new empty response cache.
        return newInstance(baseUrlProvider.get(), taltatiaHttpClientBuilderProvider.get());
    }
}
