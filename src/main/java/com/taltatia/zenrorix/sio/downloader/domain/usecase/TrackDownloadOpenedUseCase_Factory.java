/*
 * Provides TrackDownloadOpenedUseCase instances. Each is built around the TrackingEventNotifier
 * that the stored provider returns at the moment get is called.
 */
package com.taltatia.zenrorix.sio.downloader.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDownloadOpenedUseCase_Factory implements Factory<TrackDownloadOpenedUseCase> {

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDownloadOpenedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackDownloadOpenedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDownloadOpenedUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Does no checks, so a null notifier is passed straight to the use case constructor.
   */
  public static TrackDownloadOpenedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDownloadOpenedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackDownloadOpenedUseCase get() {
    // Two get calls give two distinct use case objects.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
