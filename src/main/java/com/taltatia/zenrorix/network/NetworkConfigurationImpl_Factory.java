/*
 * Dagger factory that creates a new NetworkConfigurationImpl from the provided Context on each
 * get(). Nothing is cached, and the lifetime of the Context is whatever the Context provider
 * supplies.
 */
package com.taltatia.zenrorix.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConfigurationImpl_Factory implements Factory<NetworkConfigurationImpl> {
    private final Provider<Context> contextProvider;

    public NetworkConfigurationImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkConfigurationImpl_Factory create(Provider<Context> contextProvider) {
        return new NetworkConfigurationImpl_Factory(contextProvider);
    }

    public static NetworkConfigurationImpl newInstance(Context context) {
        return new NetworkConfigurationImpl(context);
    }

    @Override
    public NetworkConfigurationImpl get() {
        // A null Context from the provider is rejected by the constructor's not-null check.
        return newInstance(contextProvider.get());
    }
}
