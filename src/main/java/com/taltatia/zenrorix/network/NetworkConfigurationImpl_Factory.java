package com.taltatia.zenrorix.network;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Nothing is cached: every get() reads contextProvider and builds a new NetworkConfigurationImpl
 * around that Context.
 */
public final class NetworkConfigurationImpl_Factory implements d<NetworkConfigurationImpl> {
    private final a<Context> contextProvider;

    public NetworkConfigurationImpl_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkConfigurationImpl_Factory create(a<Context> contextProvider) {
        return new NetworkConfigurationImpl_Factory(contextProvider);
    }

    public static NetworkConfigurationImpl newInstance(Context context) {
        return new NetworkConfigurationImpl(context);
    }

    @Override
    public NetworkConfigurationImpl get() {
        return newInstance(contextProvider.get());
    }
}
