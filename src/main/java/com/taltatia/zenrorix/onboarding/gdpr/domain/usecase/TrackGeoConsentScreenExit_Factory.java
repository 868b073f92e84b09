/*
 * Supplies TrackGeoConsentScreenExit objects, each built on a TrackingEventNotifier taken from the
 * stored provider.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGeoConsentScreenExit_Factory implements Factory<TrackGeoConsentScreenExit> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Only records the provider. Any failure in the provider surfaces later, when get() calls it.
   */
  public TrackGeoConsentScreenExit_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackGeoConsentScreenExit get() {
    return provideInstance(trackingEventNotifierProvider);
  }

  /**
   * Calls the provider once and passes its notifier to a new TrackGeoConsentScreenExit. get()
   * relies on this, so each call gives a fresh object.
   */
  public static TrackGeoConsentScreenExit provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGeoConsentScreenExit(trackingEventNotifierProvider.get());
  }

  /**
   * Wraps the provider in a new factory without resolving it.
   */
  public static TrackGeoConsentScreenExit_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGeoConsentScreenExit_Factory(trackingEventNotifierProvider);
  }

  /**
   * Builds the object directly from a notifier already in hand, with no provider involved.
   */
  public static TrackGeoConsentScreenExit newTrackGeoConsentScreenExit(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackGeoConsentScreenExit(trackingEventNotifier);
  }
}
