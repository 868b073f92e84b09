/*
 * Supplies TrackDeleteCancelButtonPressUseCase objects to Dagger: get() resolves the single
 * TrackingEventNotifier provider and passes it to newInstance, which calls the use case
 * constructor.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDeleteCancelButtonPressUseCase_Factory implements Factory<TrackDeleteCancelButtonPressUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDeleteCancelButtonPressUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackDeleteCancelButtonPressUseCase get() {
    // Each call asks the provider again and builds a fresh use case. Whether the notifier itself
    // is shared between calls depends on how its provider is bound, not on this class.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackDeleteCancelButtonPressUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDeleteCancelButtonPressUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackDeleteCancelButtonPressUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDeleteCancelButtonPressUseCase(trackingEventNotifier);
  }
}
