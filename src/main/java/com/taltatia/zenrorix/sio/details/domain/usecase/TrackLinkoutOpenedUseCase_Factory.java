package com.taltatia.zenrorix.sio.details.domain.usecase;

import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import k.a.a;

public final class TrackLinkoutOpenedUseCase_Factory implements Factory<TrackLinkoutOpenedUseCase> {
  private final a<OfferRepository> offerRepositoryProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Holders are stored as given, with no null check, so failures appear only when get() runs. Both
   * fields are final and never replaced.
   */
  public TrackLinkoutOpenedUseCase_Factory(a<OfferRepository> offerRepositoryProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackLinkoutOpenedUseCase_Factory create(
      a<OfferRepository> offerRepositoryProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackLinkoutOpenedUseCase_Factory(offerRepositoryProvider,
        trackingEventNotifierProvider);
  }

  public static TrackLinkoutOpenedUseCase newInstance(OfferRepository offerRepository,
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackLinkoutOpenedUseCase(offerRepository, trackingEventNotifier);
  }

  /**
   * Builds a new TrackLinkoutOpenedUseCase per call from a freshly fetched repository and
   * notifier. This factory keeps no result.
   */
  @Override
  public TrackLinkoutOpenedUseCase get() {
    return newInstance(offerRepositoryProvider.get(), trackingEventNotifierProvider.get());
  }
}
