/*
 * Supplies TrackPageScrolledUseCase through Dagger from providers of OfferRepository and
 * TrackingEventNotifier. The providers are fixed at construction, resolved only in get, and handed
 * to newInstance. That static method can also build the use case directly from resolved
 * dependencies.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPageScrolledUseCase_Factory implements Factory<TrackPageScrolledUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackPageScrolledUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackPageScrolledUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackPageScrolledUseCase_Factory(offerRepositoryProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Direct construction path; get delegates here, so both paths build the use case the same way.
   */
  public static TrackPageScrolledUseCase newInstance(OfferRepository offerRepository,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackPageScrolledUseCase(offerRepository, trackingEventNotifier);
  }

  @Override
  public TrackPageScrolledUseCase get() {
    // Queries both providers on every call, so repeated calls return distinct use case instances.
    return newInstance(offerRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }
}
