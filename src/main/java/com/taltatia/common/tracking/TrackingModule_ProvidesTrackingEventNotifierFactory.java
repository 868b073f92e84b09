/*
 * Factory for the tracking event notifier. get resolves an implementation from the provider and
 * sends it through the module method, which suspends the notifier before returning it. The result
 * is then checked for null. Because the static method calls the module method, every notifier
 * produced here is suspended as it is handed out.
 */
package com.taltatia.common.tracking;

import dagger.internal.Preconditions;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTrackingEventNotifierFactory implements Factory<TrackingEventNotifier> {
    private final TrackingModule module;
    private final Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider;
    public TrackingModule_ProvidesTrackingEventNotifierFactory(TrackingModule module, Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider) {
        this.module = module;
        this.trackingEventNotifierImplProvider = trackingEventNotifierImplProvider;
    }

    @Override
    public TrackingEventNotifier get() {
        // This delegates to the module, so each instance obtained here has been suspended first.
        return providesTrackingEventNotifier(module, trackingEventNotifierImplProvider.get());
    }

    public static TrackingModule_ProvidesTrackingEventNotifierFactory create(TrackingModule module, Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider) {
        return new TrackingModule_ProvidesTrackingEventNotifierFactory(module, trackingEventNotifierImplProvider);
    }

    public static TrackingEventNotifier providesTrackingEventNotifier(TrackingModule instance, TrackingEventNotifierImpl trackingEventNotifierImpl) {
        TrackingEventNotifier notifier = instance.providesTrackingEventNotifier(trackingEventNotifierImpl);
        // Throws a NullPointerException with this message if the module method returns null.
        Preconditions.checkNotNull(notifier, "Cannot return null from a non-@Nullable @Provides method");
        return notifier;
    }
}
