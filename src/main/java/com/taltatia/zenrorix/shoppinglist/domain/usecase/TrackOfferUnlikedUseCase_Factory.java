/*
 * Hands Dagger TrackOfferUnlikedUseCase objects: the stored TrackingEventNotifier provider is
 * resolved in get() and newInstance builds the use case around the result.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferUnlikedUseCase_Factory implements Factory<TrackOfferUnlikedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferUnlikedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackOfferUnlikedUseCase get() {
    // The provider is asked once per call and a new use case is built each time; any sharing of
    // the notifier comes from the provider.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackOfferUnlikedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferUnlikedUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackOfferUnlikedUseCase newInstance(TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferUnlikedUseCase(trackingEventNotifier);
  }
}
