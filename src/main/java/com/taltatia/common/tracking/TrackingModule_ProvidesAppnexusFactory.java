package com.taltatia.common.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.appnexus.Appnexus;
import com.taltatia.zenrorix.appnexus.AppnexusImpl;

import i.d.d;

import k.a.a;

/**
 * Supplies Appnexus by passing an AppnexusImpl from the provider through
 * TrackingModule.providesAppnexus on each get().
 */
public final class TrackingModule_ProvidesAppnexusFactory implements d<Appnexus> {
    private final TrackingModule module;
    private final a<AppnexusImpl> appNexusImplProvider;
    public TrackingModule_ProvidesAppnexusFactory(TrackingModule module, a<AppnexusImpl> appNexusImplProvider) {
        this.module = module;
        this.appNexusImplProvider = appNexusImplProvider;
    }

    @Override
    public Appnexus get() {
        // Nothing is cached here. Any reuse of one instance depends on the provider passed in.
        return providesAppnexus(module, appNexusImplProvider.get());
    }

    public static TrackingModule_ProvidesAppnexusFactory create(TrackingModule module, a<AppnexusImpl> appNexusImplProvider) {
        return new TrackingModule_ProvidesAppnexusFactory(module, appNexusImplProvider);
    }

    /**
     * This static form lets a caller pass an already built implementation without a provider.
     */
    public static Appnexus providesAppnexus(TrackingModule instance, AppnexusImpl appNexusImpl) {
        Appnexus appnexus = instance.providesAppnexus(appNexusImpl);
        MediaSessionCompat.a(appnexus, "Cannot return null from a non-@Nullable @Provides method");
        return appnexus;
    }
}
