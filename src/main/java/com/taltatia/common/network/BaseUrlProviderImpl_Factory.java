/*
 * Dagger factory for BaseUrlProviderImpl: get() pulls a Context from the stored provider and
 * builds an instance through newInstance, and create only wraps a provider.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseUrlProviderImpl_Factory implements Factory<BaseUrlProviderImpl> {
    private final Provider<Context> contextProvider;

    public BaseUrlProviderImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BaseUrlProviderImpl get() {
        // Builds a new instance on every call; this factory keeps no reference to earlier results.
        return newInstance(contextProvider.get());
    }

    public static BaseUrlProviderImpl_Factory create(Provider<Context> contextProvider) {
        return new BaseUrlProviderImpl_Factory(contextProvider);
    }

    public static BaseUrlProviderImpl newInstance(Context context) {
        return new BaseUrlProviderImpl(context);
    }
}
