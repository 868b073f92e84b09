/*
 * Supplies TrackOfferClosedUseCase through Dagger from providers of OfferRepository and
 * TrackingEventNotifier. The providers are captured by create or the constructor, resolved only
 * inside get, and passed to newInstance. newInstance can also be called directly with concrete
 * dependencies.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferClosedUseCase_Factory implements Factory<TrackOfferClosedUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferClosedUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackOfferClosedUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferClosedUseCase_Factory(offerRepositoryProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold both dependencies.
   */
  public static TrackOfferClosedUseCase newInstance(OfferRepository offerRepository,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferClosedUseCase(offerRepository, trackingEventNotifier);
  }

  @Override
  public TrackOfferClosedUseCase get() {
    // Resolves the repository, then the notifier, and wraps them in a new use case on every call.
    return newInstance(offerRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }
}
