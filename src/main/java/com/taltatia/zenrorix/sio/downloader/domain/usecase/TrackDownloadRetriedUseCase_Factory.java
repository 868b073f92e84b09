/*
 * Produces TrackDownloadRetriedUseCase objects the same way as the other tracking factories in
 * this package: one stored TrackingEventNotifier provider, resolved again on each get.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDownloadRetriedUseCase_Factory implements Factory<TrackDownloadRetriedUseCase> {

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDownloadRetriedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Only wraps the given provider; no notifier is requested until get runs.
   */
  public static TrackDownloadRetriedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDownloadRetriedUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackDownloadRetriedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDownloadRetriedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackDownloadRetriedUseCase get() {
    // If the notifier provider throws, the exception passes to the caller and no use case is
    // built.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
