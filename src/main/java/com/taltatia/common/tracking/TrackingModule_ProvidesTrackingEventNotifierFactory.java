package com.taltatia.common.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;

import i.d.d;

import k.a.a;

/**
 * Supplies TrackingEventNotifier through TrackingModule.providesTrackingEventNotifier, which marks
 * the instance suspended before returning it.
 */
public final class TrackingModule_ProvidesTrackingEventNotifierFactory implements d<TrackingEventNotifier> {
    private final TrackingModule module;
    private final a<TrackingEventNotifierImpl> trackingEventNotifierImplProvider;
    public TrackingModule_ProvidesTrackingEventNotifierFactory(TrackingModule module, a<TrackingEventNotifierImpl> trackingEventNotifierImplProvider) {
        this.module = module;
        this.trackingEventNotifierImplProvider = trackingEventNotifierImplProvider;
    }

    @Override
    public TrackingEventNotifier get() {
        // Each get() goes through the module method, so every notifier obtained here is set
        // suspended, even one the provider hands out again.
        return providesTrackingEventNotifier(module, trackingEventNotifierImplProvider.get());
    }

    public static TrackingModule_ProvidesTrackingEventNotifierFactory create(TrackingModule module, a<TrackingEventNotifierImpl> trackingEventNotifierImplProvider) {
        return new TrackingModule_ProvidesTrackingEventNotifierFactory(module, trackingEventNotifierImplProvider);
    }

    /**
     * This static form lets a caller pass an already built implementation. The suspension is still
     * applied to it.
     */
    public static TrackingEventNotifier providesTrackingEventNotifier(TrackingModule instance, TrackingEventNotifierImpl trackingEventNotifierImpl) {
        TrackingEventNotifier notifier = instance.providesTrackingEventNotifier(trackingEventNotifierImpl);
        MediaSessionCompat.a(notifier, "Cannot return null from a non-@Nullable @Provides method");
        return notifier;
    }
}
