/*
 * Produces TrackPremiumBrochureClickUseCase for Dagger: the single tracking-notifier provider is
 * stored once, and each get() resolves it and hands the notifier to newInstance(), which
 * constructs a new use case every time.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPremiumBrochureClickUseCase_Factory implements Factory<TrackPremiumBrochureClickUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackPremiumBrochureClickUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackPremiumBrochureClickUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackPremiumBrochureClickUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackPremiumBrochureClickUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackPremiumBrochureClickUseCase(trackingEventNotifier);
  }

  @Override
  public TrackPremiumBrochureClickUseCase get() {
    // If the provider throws, the exception passes straight out and no use case is built.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
