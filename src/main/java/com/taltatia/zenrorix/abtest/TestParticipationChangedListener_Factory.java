/*
 * Builds TestParticipationChangedListener objects, getting their single TrackingEventNotifier from
 * a provider. get reads the provider and hands the value to newInstance, which calls the
 * constructor; create wraps a provider in a new factory.
 */
package com.taltatia.zenrorix.abtest;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestParticipationChangedListener_Factory implements Factory<TestParticipationChangedListener> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TestParticipationChangedListener_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TestParticipationChangedListener get() {
    // Each call builds a new listener; this factory caches nothing.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TestParticipationChangedListener_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TestParticipationChangedListener_Factory(trackingEventNotifierProvider);
  }

  /**
   * Can be called directly when a notifier is already available, skipping the provider.
   */
  public static TestParticipationChangedListener newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TestParticipationChangedListener(trackingEventNotifier);
  }
}
