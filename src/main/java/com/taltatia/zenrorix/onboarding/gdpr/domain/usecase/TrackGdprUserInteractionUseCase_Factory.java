/*
 * Supplies TrackGdprUserInteractionUseCase objects, each wrapping a TrackingEventNotifier resolved
 * from the stored provider.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGdprUserInteractionUseCase_Factory implements Factory<TrackGdprUserInteractionUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Stores the provider only. Whether it is null, or which notifier it yields, matters only once
   * get() runs.
   */
  public TrackGdprUserInteractionUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackGdprUserInteractionUseCase get() {
    return provideInstance(trackingEventNotifierProvider);
  }

  /**
   * Asks the provider for a notifier on each call and wraps it in a new use case. Two get() calls
   * therefore never return the same object.
   */
  public static TrackGdprUserInteractionUseCase provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGdprUserInteractionUseCase(trackingEventNotifierProvider.get());
  }

  /**
   * Static wrapper that makes a factory without touching the provider.
   */
  public static TrackGdprUserInteractionUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGdprUserInteractionUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Skips the provider and builds the use case from a notifier passed in directly.
   */
  public static TrackGdprUserInteractionUseCase newTrackGdprUserInteractionUseCase(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackGdprUserInteractionUseCase(trackingEventNotifier);
  }
}
