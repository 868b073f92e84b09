/*
 * Supplies TrackTopicShelfBrochureClickUseCase to Dagger from a single tracking-notifier provider;
 * get() resolves it on each call and passes it through newInstance() to the constructor, so a new
 * use case is returned every time.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackTopicShelfBrochureClickUseCase_Factory implements Factory<TrackTopicShelfBrochureClickUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackTopicShelfBrochureClickUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  public static TrackTopicShelfBrochureClickUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackTopicShelfBrochureClickUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Constructs the use case from a notifier the caller already holds and leaves the stored
   * provider untouched.
   */
  public static TrackTopicShelfBrochureClickUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackTopicShelfBrochureClickUseCase(trackingEventNotifier);
  }

  @Override
  public TrackTopicShelfBrochureClickUseCase get() {
    return newInstance(trackingEventNotifierProvider.get());
  }
}
