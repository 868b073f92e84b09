/*
 * Supplies TrackOnBannerClickedUseCase to Dagger from a single tracking-notifier provider; each
 * get() resolves the provider and builds a new use case through newInstance(), with nothing
 * cached.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOnBannerClickedUseCase_Factory implements Factory<TrackOnBannerClickedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * The provider is stored unchecked, so a null one fails only when get() is called.
   */
  public TrackOnBannerClickedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackOnBannerClickedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOnBannerClickedUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackOnBannerClickedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOnBannerClickedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackOnBannerClickedUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }
}
