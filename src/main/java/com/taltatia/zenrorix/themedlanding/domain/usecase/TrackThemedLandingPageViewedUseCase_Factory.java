/*
 * Dagger factory that builds TrackThemedLandingPageViewedUseCase from a provider of
 * TrackingEventNotifier; create() wraps the provider, and get() resolves it and calls
 * newInstance().
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackThemedLandingPageViewedUseCase_Factory implements Factory<TrackThemedLandingPageViewedUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackThemedLandingPageViewedUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackThemedLandingPageViewedUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackThemedLandingPageViewedUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackThemedLandingPageViewedUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackThemedLandingPageViewedUseCase(trackingEventNotifier);
  }

  @Override
  public TrackThemedLandingPageViewedUseCase get() {
    // The notifier provider is asked on every call, so each get() returns a new use case that
    // shares the notifier only if the provider returns the same one.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
