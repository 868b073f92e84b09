/*
 * Dagger factory that makes TrackBrochureImpressionUseCase objects by fetching a
 * TrackingEventNotifier from its provider and passing it to the use case constructor.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackBrochureImpressionUseCase_Factory implements Factory<TrackBrochureImpressionUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackBrochureImpressionUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackBrochureImpressionUseCase get() {
    // Fetches the notifier on every call and builds a new use case each time. Whether the notifier
    // itself is shared depends on how its provider is scoped.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackBrochureImpressionUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackBrochureImpressionUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackBrochureImpressionUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackBrochureImpressionUseCase(trackingEventNotifier);
  }
}
