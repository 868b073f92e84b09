/*
 * Gives Dagger TrackOfferLikedUseCase objects: get() asks the stored TrackingEventNotifier
 * provider for a notifier and newInstance wraps it in a new use case.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferLikedUseCase_Factory implements Factory<TrackOfferLikedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferLikedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackOfferLikedUseCase get() {
    // No caching: two calls to get() return two distinct use case objects, and the provider is
    // asked twice.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackOfferLikedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferLikedUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackOfferLikedUseCase newInstance(TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferLikedUseCase(trackingEventNotifier);
  }
}
