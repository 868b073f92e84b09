package com.taltatia.common.network;

import android.content.Context;

import i.d.d;

import k.a.a;

/**
 * Each get() creates a new provider. Every getPixelData() call decodes the bitmap again.
 */
public final class TaltatiaApiSecretKeyImageProvider_Factory implements d<TaltatiaApiSecretKeyImageProvider> {
    private final a<Context> contextProvider;

    public TaltatiaApiSecretKeyImageProvider_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TaltatiaApiSecretKeyImageProvider get() {
        return newInstance(contextProvider.get());
    }

    public static TaltatiaApiSecretKeyImageProvider_Factory create(a<Context> contextProvider) {
        return new TaltatiaApiSecretKeyImageProvider_Factory(contextProvider);
    }

    public static TaltatiaApiSecretKeyImageProvider newInstance(Context context) {
        return new TaltatiaApiSecretKeyImageProvider(context);
    }
}
