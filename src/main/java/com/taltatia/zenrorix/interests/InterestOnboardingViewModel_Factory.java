package com.taltatia.zenrorix.interests;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds InterestOnboardingViewModel from a notifier and app settings. Nothing is cached here, so
 * every get() call constructs a new view model.
 */
public final class InterestOnboardingViewModel_Factory implements Factory<InterestOnboardingViewModel> {
  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AppSettings> appSettingsProvider;

  public InterestOnboardingViewModel_Factory(a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static InterestOnboardingViewModel_Factory create(
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider) {
    return new InterestOnboardingViewModel_Factory(trackingEventNotifierProvider, appSettingsProvider);
  }

  /**
   * Takes both dependencies directly instead of reading the held a fields. The argument order must
   * match the view model constructor.
   */
  public static InterestOnboardingViewModel newInstance(TrackingEventNotifier trackingEventNotifier,
      AppSettings appSettings) {
    return new InterestOnboardingViewModel(trackingEventNotifier, appSettings);
  }

  @Override
  public InterestOnboardingViewModel get() {
    return newInstance(trackingEventNotifierProvider.get(), appSettingsProvider.get());
  }
}
