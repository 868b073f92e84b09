/*
 * Builds TrackDownloadCancelledUseCase objects for Dagger, each wrapping a TrackingEventNotifier.
 * get reads the notifier provider and passes the result to newInstance, which calls the
 * constructor, so every get call yields a new use case object.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDownloadCancelledUseCase_Factory implements Factory<TrackDownloadCancelledUseCase> {

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDownloadCancelledUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackDownloadCancelledUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDownloadCancelledUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Skips the provider entirely, so it can be used wherever a notifier is already at hand.
   */
  public static TrackDownloadCancelledUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDownloadCancelledUseCase(trackingEventNotifier);
  }

  @Override
  public TrackDownloadCancelledUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }
}
