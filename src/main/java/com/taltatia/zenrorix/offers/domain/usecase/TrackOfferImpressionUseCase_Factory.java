/*
 * Builds TrackOfferImpressionUseCase objects for Dagger. The single TrackingEventNotifier provider
 * is stored at construction and queried once per get() call, and newInstance passes that notifier
 * straight to the use case constructor.
 */
package com.taltatia.zenrorix.offers.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferImpressionUseCase_Factory
    implements Factory<TrackOfferImpressionUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferImpressionUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackOfferImpressionUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackOfferImpressionUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferImpressionUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Static so a use case can be built from a notifier already in hand, with no factory or
   * provider.
   */
  public static TrackOfferImpressionUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferImpressionUseCase(trackingEventNotifier);
  }
}
