/*
 * Dagger factory that builds a BrochureCardBinderImpl from providers of the Context, the
 * ImageLoader and the BrochureViewStatsSettings. create only stores the three providers. Each get
 * call asks all three for a value and passes them to newInstance, which calls the package-private
 * constructor. So every get returns a new binder.
 */
package com.taltatia.common.cards;

import android.content.Context;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.images.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureCardBinderImpl_Factory implements Factory<BrochureCardBinderImpl> {

    private final Provider<Context> contextProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

    public BrochureCardBinderImpl_Factory(Provider<Context> contextProvider,
                                          Provider<ImageLoader> imageLoaderProvider,
                                          Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
        this.contextProvider = contextProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    }

    public static BrochureCardBinderImpl_Factory create(Provider<Context> contextProvider,
                                                        Provider<ImageLoader> imageLoaderProvider,
                                                        Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
        return new BrochureCardBinderImpl_Factory(contextProvider, imageLoaderProvider, brochureViewStatsSettingsProvider);
    }

    /**
     * Lets code that already holds the three dependencies build the binder without providers. The
     * factory must live in the binder's package because the constructor is not public.
     */
    public static BrochureCardBinderImpl newInstance(Context context,
                                                     ImageLoader imageLoader,
                                                     BrochureViewStatsSettings brochureViewStatsSettings) {
        return new BrochureCardBinderImpl(context, imageLoader, brochureViewStatsSettings);
    }

    @Override
    public BrochureCardBinderImpl get() {
        return newInstance(contextProvider.get(), imageLoaderProvider.get(), brochureViewStatsSettingsProvider.get());
    }
}
