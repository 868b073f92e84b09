/*
 * Builds TrackOfferClickUseCase objects for Dagger. The factory keeps a provider of
 * TrackingEventNotifier, and each get() call takes a notifier from it and passes it to
 * newInstance, which calls the use case constructor.
 */
package com.taltatia.zenrorix.offers.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferClickUseCase_Factory implements Factory<TrackOfferClickUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferClickUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackOfferClickUseCase get() {
    // Builds a new use case on every call; whether the notifier behind it is shared depends on how
    // that provider was bound.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackOfferClickUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferClickUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackOfferClickUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferClickUseCase(trackingEventNotifier);
  }
}
