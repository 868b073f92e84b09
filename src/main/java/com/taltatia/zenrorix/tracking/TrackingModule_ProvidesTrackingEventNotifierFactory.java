/*
 * Hands Dagger a TrackingEventNotifier by passing a TrackingEventNotifierImpl through
 * TrackingModule.providesTrackingEventNotifier, so consumers see only the interface. Each get call
 * pulls a value from the impl Provider first and only then invokes the module.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.notifier.TrackingEventNotifierImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesTrackingEventNotifierFactory implements Factory<TrackingEventNotifier> {
  private final TrackingModule module;

  private final Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider;

  public TrackingModule_ProvidesTrackingEventNotifierFactory(TrackingModule module,
      Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider) {
    this.module = module;
    this.trackingEventNotifierImplProvider = trackingEventNotifierImplProvider;
  }

  public static TrackingModule_ProvidesTrackingEventNotifierFactory create(TrackingModule module,
      Provider<TrackingEventNotifierImpl> trackingEventNotifierImplProvider) {
    return new TrackingModule_ProvidesTrackingEventNotifierFactory(module, trackingEventNotifierImplProvider);
  }

  public static TrackingEventNotifier providesTrackingEventNotifier(TrackingModule instance,
      TrackingEventNotifierImpl trackingEventNotifierImpl) {
    // The module method is declared non-nullable, so a null from it is turned into an exception
    // here instead of reaching the code that injects the notifier.
    return Preconditions.checkNotNull(instance.providesTrackingEventNotifier(trackingEventNotifierImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingEventNotifier get() {
    return providesTrackingEventNotifier(module, trackingEventNotifierImplProvider.get());
  }
}
