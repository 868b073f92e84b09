/*
 * Creates TrackDeleteMenuButtonPressUseCase objects for Dagger by resolving one
 * TrackingEventNotifier provider in get() and forwarding it to newInstance.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDeleteMenuButtonPressUseCase_Factory implements Factory<TrackDeleteMenuButtonPressUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackDeleteMenuButtonPressUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackDeleteMenuButtonPressUseCase get() {
    // The notifier is resolved on every call rather than once in the constructor, so each use case
    // gets whatever the provider returns at that moment, and the use case itself is never reused.
    return newInstance(trackingEventNotifierProvider.get());
  }

  public static TrackDeleteMenuButtonPressUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackDeleteMenuButtonPressUseCase_Factory(trackingEventNotifierProvider);
  }

  public static TrackDeleteMenuButtonPressUseCase newInstance(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackDeleteMenuButtonPressUseCase(trackingEventNotifier);
  }
}
