/*
 * Supplies TrackOfferSharedUseCase through Dagger, combining an OfferRepository provider with a
 * TrackingEventNotifier provider. Neither provider is resolved until get runs. get then forwards
 * both results to newInstance, which is also usable directly.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferSharedUseCase_Factory implements Factory<TrackOfferSharedUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferSharedUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackOfferSharedUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferSharedUseCase_Factory(offerRepositoryProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Builds the use case from already-resolved collaborators; get routes through this method so
   * both paths match.
   */
  public static TrackOfferSharedUseCase newInstance(OfferRepository offerRepository,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferSharedUseCase(offerRepository, trackingEventNotifier);
  }

  @Override
  public TrackOfferSharedUseCase get() {
    // Every call pulls from both providers and returns a new TrackOfferSharedUseCase.
    return newInstance(offerRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }
}
