/*
 * Creates TrackOnBannerLoadedUseCase objects from one tracking-notifier provider, which is kept at
 * construction and resolved on every get(); newInstance() then calls the constructor, so no use
 * case is reused between calls.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOnBannerLoadedUseCase_Factory implements Factory<TrackOnBannerLoadedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOnBannerLoadedUseCase_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackOnBannerLoadedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOnBannerLoadedUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Builds the use case straight from a notifier the caller already holds, bypassing the provider.
   */
  public static TrackOnBannerLoadedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOnBannerLoadedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackOnBannerLoadedUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }
}
