/*
 * Dagger factory for TrackOnBannerLeaveUseCase. get obtains the notifier from its provider on
 * every call and builds a new use case through newInstance, while create only wraps a provider in
 * a new factory.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackOnBannerLeaveUseCase_Factory implements Factory<TrackOnBannerLeaveUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackOnBannerLeaveUseCase_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackOnBannerLeaveUseCase get() {
    // A null notifier returned by the provider is rejected by the use case constructor's null
    // check.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackOnBannerLeaveUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackOnBannerLeaveUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackOnBannerLeaveUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackOnBannerLeaveUseCase(trackingEventNotifier);
  }
}
