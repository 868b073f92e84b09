/*
 * Supplies TrackOfferShownUseCase through Dagger from an OfferRepository provider and a
 * TrackingEventNotifier provider. get resolves both on demand and delegates to newInstance.
 * Callers with concrete dependencies can use newInstance directly and skip the providers.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOfferShownUseCase_Factory implements Factory<TrackOfferShownUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOfferShownUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackOfferShownUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOfferShownUseCase_Factory(offerRepositoryProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Single construction point used by get and by direct callers, with the repository first and the
   * notifier second.
   */
  public static TrackOfferShownUseCase newInstance(OfferRepository offerRepository,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOfferShownUseCase(offerRepository, trackingEventNotifier);
  }

  @Override
  public TrackOfferShownUseCase get() {
    // A new use case is produced per call; the repository and notifier it holds follow their
    // providers' scoping.
    return newInstance(offerRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }
}
