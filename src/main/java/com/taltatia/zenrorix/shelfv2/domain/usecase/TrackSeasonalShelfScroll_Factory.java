/*
 * Dagger factory for TrackSeasonalShelfScroll. get reads the notifier provider on every call and
 * builds a new instance through newInstance; create only wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackSeasonalShelfScroll_Factory implements Factory<TrackSeasonalShelfScroll> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackSeasonalShelfScroll_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackSeasonalShelfScroll get() {
    // If the provider returns null, the constructor's null check throws before any event can be
    // sent.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackSeasonalShelfScroll_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackSeasonalShelfScroll_Factory(trackingEventNotifierProvider);
  }

  public static TrackSeasonalShelfScroll newInstance(TrackingEventNotifier trackingEventNotifier) {
    return new TrackSeasonalShelfScroll(trackingEventNotifier);
  }
}
