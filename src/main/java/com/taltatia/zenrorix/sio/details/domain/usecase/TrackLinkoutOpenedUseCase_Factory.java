/*
 * Supplies TrackLinkoutOpenedUseCase through Dagger from an OfferRepository provider and a
 * TrackingEventNotifier provider. create captures both, and get resolves them on every call and
 * hands them to newInstance, which is also open for direct construction. The factory holds no
 * mutable state beyond the two final providers.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackLinkoutOpenedUseCase_Factory implements Factory<TrackLinkoutOpenedUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackLinkoutOpenedUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackLinkoutOpenedUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackLinkoutOpenedUseCase_Factory(offerRepositoryProvider,
        trackingEventNotifierProvider);
  }

  /**
   * Direct construction path; get funnels through here, so the repository comes first and the
   * notifier second.
   */
  public static TrackLinkoutOpenedUseCase newInstance(OfferRepository offerRepository,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackLinkoutOpenedUseCase(offerRepository, trackingEventNotifier);
  }

  @Override
  public TrackLinkoutOpenedUseCase get() {
    // Both providers are queried on every call, so each call yields a new use case.
    return newInstance(offerRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }
}
