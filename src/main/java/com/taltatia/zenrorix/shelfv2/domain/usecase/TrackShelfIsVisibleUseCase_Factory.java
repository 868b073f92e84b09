/*
 * Dagger factory for TrackShelfIsVisibleUseCase. get reads the notifier provider on every call and
 * builds a new use case through newInstance, while create only wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackShelfIsVisibleUseCase_Factory implements Factory<TrackShelfIsVisibleUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackShelfIsVisibleUseCase_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackShelfIsVisibleUseCase get() {
    // A null notifier from the provider fails the use case constructor's null check, so the error
    // shows up here rather than on run.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackShelfIsVisibleUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackShelfIsVisibleUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackShelfIsVisibleUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackShelfIsVisibleUseCase(trackingEventNotifier);
  }
}
