/*
 * Builds TrackSearchOffersScrollUseCase for Dagger from a single TrackingEventNotifier provider.
 * create stores the provider, and get resolves it and hands it to newInstance, which invokes the
 * constructor.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackSearchOffersScrollUseCase_Factory implements Factory<TrackSearchOffersScrollUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackSearchOffersScrollUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackSearchOffersScrollUseCase get() {
    // The notifier is resolved once per call with no null check. A new use case is returned each
    // time, sharing the notifier only if its binding does.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackSearchOffersScrollUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackSearchOffersScrollUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackSearchOffersScrollUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackSearchOffersScrollUseCase(trackingEventNotifier);
  }
}
