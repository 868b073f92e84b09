/*
 * Builds InterestOnboardingViewModel objects from a tracking-event notifier and the app settings.
 * A single factory is made with create, and each call to get reads both providers and hands their
 * values to newInstance in constructor order.
 */
package com.taltatia.zenrorix.interests;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestOnboardingViewModel_Factory implements Factory<InterestOnboardingViewModel> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public InterestOnboardingViewModel_Factory(Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static InterestOnboardingViewModel_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new InterestOnboardingViewModel_Factory(trackingEventNotifierProvider, appSettingsProvider);
  }

  /**
   * This method is static so code that already holds both dependencies can build the view model
   * without providers. The argument order must match the view model constructor.
   */
  public static InterestOnboardingViewModel newInstance(TrackingEventNotifier trackingEventNotifier,
      AppSettings appSettings) {
    return new InterestOnboardingViewModel(trackingEventNotifier, appSettings);
  }

  @Override
  public InterestOnboardingViewModel get() {
    // Both providers are read on every call. Whether two view models share a notifier depends on
    // how that provider is scoped.
    return newInstance(trackingEventNotifierProvider.get(), appSettingsProvider.get());
  }
}
