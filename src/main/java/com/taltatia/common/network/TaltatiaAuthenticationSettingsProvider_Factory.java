/*
 * Dagger factory that builds a TaltatiaAuthenticationSettingsProvider from a Context provider and
 * an EncodedImageProvider provider. Construction reads the auth url and client id from resources
 * right away, while the client secret stays unset until the first getSecret or loadClientSecret
 * call decodes it. Each get() yields a separate instance with its own empty secret cache.
 */
package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.network.TaltatiaAuthenticationSettingsProvider.EncodedImageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaltatiaAuthenticationSettingsProvider_Factory implements Factory<TaltatiaAuthenticationSettingsProvider> {
    private final Provider<Context> contextProvider;

    /**
     * A provider of the image provider, queried once per get(), not the image provider itself.
     */
    private final Provider<EncodedImageProvider> encodedImageProvider;

    public TaltatiaAuthenticationSettingsProvider_Factory(Provider<Context> contextProvider,
                                                        Provider<EncodedImageProvider> encodedImageProvider) {
        this.contextProvider = contextProvider;
        this.encodedImageProvider = encodedImageProvider;
    }

    @Override
    public TaltatiaAuthenticationSettingsProvider get() {
        // Both providers are called on every invocation, so each new settings provider may receive
        // a different EncodedImageProvider.
        return newInstance(contextProvider.get(), encodedImageProvider.get());
    }

    public static TaltatiaAuthenticationSettingsProvider_Factory create(Provider<Context> contextProvider,
                                                                      Provider<EncodedImageProvider> encodedImageProvider) {
        return new TaltatiaAuthenticationSettingsProvider_Factory(contextProvider, encodedImageProvider);
    }

    public static TaltatiaAuthenticationSettingsProvider newInstance(Context context,
                                                                   EncodedImageProvider encodedImageProvider) {
        return new TaltatiaAuthenticationSettingsProvider(context, encodedImageProvider);
    }
}
