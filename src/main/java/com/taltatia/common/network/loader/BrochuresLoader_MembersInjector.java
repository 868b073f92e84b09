/*
 * Injects a BrochuresLoader by copying one value from each of three providers into the loader's
 * package-private fields. It must sit in the same package as the loader to reach those fields.
 * create and the constructor only store the providers. injectMembers then calls get on each
 * provider once per injection, in the order location helper, brochures manager, URL builder
 * factory. The static inject methods assign one field each, so a caller can set a single field
 * without having providers.
 */
package com.taltatia.common.network.loader;

import com.taltatia.common.brochures.BrochuresManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.network.UrlBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrochuresLoader_MembersInjector implements MembersInjector<BrochuresLoader> {
    private final Provider<LocationHelper> mLocationHelperProvider;
    private final Provider<BrochuresManager> mBrochuresManagerProvider;
    private final Provider<UrlBuilderFactory> mUrlBuilderFactoryProvider;

    public BrochuresLoader_MembersInjector(Provider<LocationHelper> mLocationHelperProvider, Provider<BrochuresManager> mBrochuresManagerProvider, Provider<UrlBuilderFactory> mUrlBuilderFactoryProvider) {
        this.mLocationHelperProvider = mLocationHelperProvider;
        this.mBrochuresManagerProvider = mBrochuresManagerProvider;
        this.mUrlBuilderFactoryProvider = mUrlBuilderFactoryProvider;
    }

    public static MembersInjector<BrochuresLoader> create(Provider<LocationHelper> mLocationHelperProvider, Provider<BrochuresManager> mBrochuresManagerProvider, Provider<UrlBuilderFactory> mUrlBuilderFactoryProvider) {
        return new BrochuresLoader_MembersInjector(mLocationHelperProvider, mBrochuresManagerProvider, mUrlBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(BrochuresLoader instance) {
        // What get returns, a new or a shared instance, depends on how each provider is bound.
        injectMLocationHelper(instance, mLocationHelperProvider.get());
        injectMBrochuresManager(instance, mBrochuresManagerProvider.get());
        injectMUrlBuilderFactory(instance, mUrlBuilderFactoryProvider.get());
    }

    public static void injectMLocationHelper(BrochuresLoader instance, LocationHelper mLocationHelper) {
        instance.mLocationHelper = mLocationHelper;
    }

    public static void injectMBrochuresManager(BrochuresLoader instance, BrochuresManager mBrochuresManager) {
        instance.mBrochuresManager = mBrochuresManager;
    }

    public static void injectMUrlBuilderFactory(BrochuresLoader instance, UrlBuilderFactory mUrlBuilderFactory) {
        instance.mUrlBuilderFactory = mUrlBuilderFactory;
    }
}
