/*
 * Dagger factory that creates a TaltatiaApiSecretKeyImageProvider from the Context provider.
 * Construction only captures the Resources, so no image decoding happens until getPixelData is
 * called on the instance.
 */
package com.taltatia.common.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaltatiaApiSecretKeyImageProvider_Factory implements Factory<TaltatiaApiSecretKeyImageProvider> {
    private final Provider<Context> contextProvider;

    public TaltatiaApiSecretKeyImageProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TaltatiaApiSecretKeyImageProvider get() {
        // Creates a new instance per call, each holding the Resources of the Context current at
        // that call.
        return newInstance(contextProvider.get());
    }

    public static TaltatiaApiSecretKeyImageProvider_Factory create(Provider<Context> contextProvider) {
        return new TaltatiaApiSecretKeyImageProvider_Factory(contextProvider);
    }

    public static TaltatiaApiSecretKeyImageProvider newInstance(Context context) {
        return new TaltatiaApiSecretKeyImageProvider(context);
    }
}
