/*
 * Factory that yields the ad-platform interface by taking an implementation from its provider and
 * passing it through the module's binding method. The static method checks the result for null, so
 * a null binding fails with a NullPointerException.
 */
package com.taltatia.common.tracking;

import dagger.internal.Preconditions;

import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesAppnexusFactory implements Factory<Appnexus> {
    private final TrackingModule module;
    private final Provider<AppnexusImpl> appNexusImplProvider;
    public TrackingModule_ProvidesAppnexusFactory(TrackingModule module, Provider<AppnexusImpl> appNexusImplProvider) {
        this.module = module;
        this.appNexusImplProvider = appNexusImplProvider;
    }

    @Override
    public Appnexus get() {
        // Each call pulls from the provider again, and any reuse depends on how that provider is
        // scoped.
        return providesAppnexus(module, appNexusImplProvider.get());
    }

    public static TrackingModule_ProvidesAppnexusFactory create(TrackingModule module, Provider<AppnexusImpl> appNexusImplProvider) {
        return new TrackingModule_ProvidesAppnexusFactory(module, appNexusImplProvider);
    }

    public static Appnexus providesAppnexus(TrackingModule instance, AppnexusImpl appNexusImpl) {
        Appnexus appnexus = instance.providesAppnexus(appNexusImpl);
        Preconditions.checkNotNull(appnexus, "Cannot return null from a non-@Nullable @Provides method");
        return appnexus;
    }
}
