/*
 * Turns a tracking-notifier provider into TrackDaldaBexScrollUseCase instances: the provider is
 * kept from construction, and get() resolves it and passes the result through newInstance() to the
 * constructor.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for TrackDaldaBexScrollUseCase with the tracking notifier as its only dependency. No
 * instance is cached between get() calls.
 */
public final class TrackDaldaBexScrollUseCase_Factory implements Factory<TrackDaldaBexScrollUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDaldaBexScrollUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackDaldaBexScrollUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDaldaBexScrollUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Builds the use case from an already-resolved notifier without touching the provider, for
   * callers that already hold the instance.
   */
  public static TrackDaldaBexScrollUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDaldaBexScrollUseCase(trackingEventNotifier);
  }

  @Override
  public TrackDaldaBexScrollUseCase get() {
    // The notifier is fetched again on each call; whether it is the same object every time depends
    // on the provider's scoping.
    return newInstance(trackingEventNotifierProvider.get());
  }
}
