/*
 * Creates TrackDownloadFailedUseCase objects. The constructor or create stores a notifier
 * provider, and get resolves it and forwards the notifier to newInstance, which constructs the use
 * case.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDownloadFailedUseCase_Factory implements Factory<TrackDownloadFailedUseCase> {

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDownloadFailedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackDownloadFailedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDownloadFailedUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Static, so callers can build the use case from a notifier they already own without any
   * Provider.
   */
  public static TrackDownloadFailedUseCase newInstance(TrackingEventNotifier trackingEventNotifier) {
    return new TrackDownloadFailedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackDownloadFailedUseCase get() {
    // A new use case is returned on every call; nothing is cached here.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
