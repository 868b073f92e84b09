/*
 * Supplies TrackGdprDialogScreenExitUseCase objects, each wrapping a TrackingEventNotifier taken
 * from the single stored provider.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGdprDialogScreenExitUseCase_Factory implements Factory<TrackGdprDialogScreenExitUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Keeps the provider as given. A null provider is not caught here and only fails once get()
   * calls it.
   */
  public TrackGdprDialogScreenExitUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public TrackGdprDialogScreenExitUseCase get() {
    return provideInstance(trackingEventNotifierProvider);
  }

  /**
   * Fetches one notifier from the provider and passes it to the use-case constructor. A new object
   * is created on every call.
   */
  public static TrackGdprDialogScreenExitUseCase provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGdprDialogScreenExitUseCase(trackingEventNotifierProvider.get());
  }

  /**
   * Returns a new factory over the provider without resolving it.
   */
  public static TrackGdprDialogScreenExitUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGdprDialogScreenExitUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Constructs the use case straight from an existing notifier and skips the provider.
   */
  public static TrackGdprDialogScreenExitUseCase newTrackGdprDialogScreenExitUseCase(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackGdprDialogScreenExitUseCase(trackingEventNotifier);
  }
}
