/*
 * Supplies TrackGdprDialogScreenEnterUseCase objects, each built around one TrackingEventNotifier
 * drawn from the stored provider.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackGdprDialogScreenEnterUseCase_Factory implements Factory<TrackGdprDialogScreenEnterUseCase> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public TrackGdprDialogScreenEnterUseCase_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  /**
   * Every call goes through provideInstance, which asks the provider for a notifier again, so each
   * result is a separate use-case object.
   */
  @Override
  public TrackGdprDialogScreenEnterUseCase get() {
    return provideInstance(trackingEventNotifierProvider);
  }

  public static TrackGdprDialogScreenEnterUseCase provideInstance(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGdprDialogScreenEnterUseCase(trackingEventNotifierProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no notifier is obtained until get() runs.
   */
  public static TrackGdprDialogScreenEnterUseCase_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new TrackGdprDialogScreenEnterUseCase_Factory(trackingEventNotifierProvider);
  }

  /**
   * Builds the use case from a notifier the caller already holds, without going through any
   * provider.
   */
  public static TrackGdprDialogScreenEnterUseCase newTrackGdprDialogScreenEnterUseCase(
      TrackingEventNotifier trackingEventNotifier) {
    return new TrackGdprDialogScreenEnterUseCase(trackingEventNotifier);
  }
}
