/*
 * Supplies TrackGeoConsentScreenEnter objects, each holding a TrackingEventNotifier obtained from
 * the stored provider.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGeoConsentScreenEnter_Factory implements Factory<TrackGeoConsentScreenEnter> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Saves the provider without calling it, so building the factory never triggers notifier
   * creation.
   */
  public TrackGeoConsentScreenEnter_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackGeoConsentScreenEnter get() {
    return provideInstance(trackingEventNotifierProvider);
  }

  /**
   * Resolves the notifier once per call and constructs a new TrackGeoConsentScreenEnter around it.
   * get() uses this same path.
   */
  public static TrackGeoConsentScreenEnter provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGeoConsentScreenEnter(trackingEventNotifierProvider.get());
  }

  /**
   * Returns a factory over the given provider, resolving nothing yet.
   */
  public static TrackGeoConsentScreenEnter_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGeoConsentScreenEnter_Factory(trackingEventNotifierProvider);
  }

  /**
   * Constructs the object from a notifier the caller already has and bypasses the provider.
   */
  public static TrackGeoConsentScreenEnter newTrackGeoConsentScreenEnter(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackGeoConsentScreenEnter(trackingEventNotifier);
  }
}
