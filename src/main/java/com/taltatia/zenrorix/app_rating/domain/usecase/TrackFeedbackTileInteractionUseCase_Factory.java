/*
 * Dagger factory that builds a TrackFeedbackTileInteractionUseCase from a single
 * TrackingEventNotifier provider, storing the provider at construction and resolving it only when
 * get runs.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackFeedbackTileInteractionUseCase_Factory implements Factory<TrackFeedbackTileInteractionUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackFeedbackTileInteractionUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Returns a new use case on each call, given whatever the notifier provider yields at that
   * moment.
   */
  @Override
  public TrackFeedbackTileInteractionUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackFeedbackTileInteractionUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackFeedbackTileInteractionUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Skips the provider when a notifier is already at hand.
   */
  public static TrackFeedbackTileInteractionUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackFeedbackTileInteractionUseCase(trackingEventNotifier);
  }
}
