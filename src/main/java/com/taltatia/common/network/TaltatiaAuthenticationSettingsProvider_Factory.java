package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.network.TaltatiaAuthenticationSettingsProvider.EncodedImageProvider;

import i.d.d;

import k.a.a;

/**
 * Each get() builds a new settings provider. The context is read only in the constructor, for the
 * auth url and client id. The image provider is kept for the lazy secret load.
 */
public final class TaltatiaAuthenticationSettingsProvider_Factory implements d<TaltatiaAuthenticationSettingsProvider> {
    private final a<Context> contextProvider;

    private final a<EncodedImageProvider> encodedImageProvider;

    public TaltatiaAuthenticationSettingsProvider_Factory(a<Context> contextProvider,
                                                        a<EncodedImageProvider> encodedImageProvider) {
        this.contextProvider = contextProvider;
        this.encodedImageProvider = encodedImageProvider;
    }

    @Override
    public TaltatiaAuthenticationSettingsProvider get() {
        return newInstance(contextProvider.get(), encodedImageProvider.get());
    }

    public static TaltatiaAuthenticationSettingsProvider_Factory create(a<Context> contextProvider,
                                                                      a<EncodedImageProvider> encodedImageProvider) {
        return new TaltatiaAuthenticationSettingsProvider_Factory(contextProvider, encodedImageProvider);
    }

    public static TaltatiaAuthenticationSettingsProvider newInstance(Context context,
                                                                   EncodedImageProvider encodedImageProvider) {
        return new TaltatiaAuthenticationSettingsProvider(context, encodedImageProvider);
    }
}
