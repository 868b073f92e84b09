/*
 * Builds TrackShelfOfferClickUseCase for Dagger from four providers: the tracking notifier, a
 * last-user-location use case, and two offer-tracking use cases, one for engagement and one for
 * clicks. The constructor and create() only store them. Each get() resolves the four in field
 * order and passes the results to newInstance(), which calls the constructor, so every call yields
 * a new use case. The location dependency here is GetLastUserLocationUseCase, a different type
 * from the location use cases that the shelf-content and topic-shelf factories take.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferClickUseCase;
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackShelfOfferClickUseCase_Factory implements Factory<TrackShelfOfferClickUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  /**
   * The engagement and click trackers have distinct declared types here, so passing them to
   * newInstance() in swapped positions fails to compile.
   */
  private final Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider;

  private final Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider;

  public TrackShelfOfferClickUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
      Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.trackOfferEngagementUseCaseProvider = trackOfferEngagementUseCaseProvider;
    this.trackOfferClickUseCaseProvider = trackOfferClickUseCaseProvider;
  }

  public static TrackShelfOfferClickUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<TrackOfferEngagementUseCase> trackOfferEngagementUseCaseProvider,
      Provider<TrackOfferClickUseCase> trackOfferClickUseCaseProvider) {
    return new TrackShelfOfferClickUseCase_Factory(trackingEventNotifierProvider, getLastUserLocationUseCaseProvider, trackOfferEngagementUseCaseProvider, trackOfferClickUseCaseProvider);
  }

  public static TrackShelfOfferClickUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier,
      GetLastUserLocationUseCase getLastUserLocationUseCase,
      TrackOfferEngagementUseCase trackOfferEngagementUseCase,
      TrackOfferClickUseCase trackOfferClickUseCase) {
    return new TrackShelfOfferClickUseCase(trackingEventNotifier, getLastUserLocationUseCase, trackOfferEngagementUseCase, trackOfferClickUseCase);
  }

  @Override
  public TrackShelfOfferClickUseCase get() {
    // Arguments are evaluated left to right, so the notifier provider is queried first and the
    // click-tracker provider last.
    return newInstance(trackingEventNotifierProvider.get(), getLastUserLocationUseCaseProvider.get(), trackOfferEngagementUseCaseProvider.get(), trackOfferClickUseCaseProvider.get());
  }
}
