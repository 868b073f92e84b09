/*
 * Supplies TrackDownloadCompletedUseCase instances as a Dagger Factory that holds only a provider
 * of TrackingEventNotifier. The factory keeps no cache: each get fetches a notifier and builds a
 * fresh use case through newInstance.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDownloadCompletedUseCase_Factory implements Factory<TrackDownloadCompletedUseCase> {

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDownloadCompletedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Equivalent to the public constructor; both just store the provider.
   */
  public static TrackDownloadCompletedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDownloadCompletedUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackDownloadCompletedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDownloadCompletedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackDownloadCompletedUseCase get() {
    // Whether repeated calls share one notifier depends on the notifier provider's own scope, not
    // on this factory.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
