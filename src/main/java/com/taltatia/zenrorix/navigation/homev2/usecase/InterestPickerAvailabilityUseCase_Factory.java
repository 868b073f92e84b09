package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.common.installation.session.AppStartSessionManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds an InterestPickerAvailabilityUseCase from settings, the feature flag resolver and the app
 * start session manager. This order holds in the constructor, create and newInstance.
 */
public final class InterestPickerAvailabilityUseCase_Factory implements Factory<InterestPickerAvailabilityUseCase> {
  private final a<AppSettings> appSettingsProvider;

  private final a<FeatureFlagResolver> featureFlagResolverProvider;

  private final a<AppStartSessionManager> appStartSessionManagerProvider;

  public InterestPickerAvailabilityUseCase_Factory(a<AppSettings> appSettingsProvider,
      a<FeatureFlagResolver> featureFlagResolverProvider,
      a<AppStartSessionManager> appStartSessionManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.appStartSessionManagerProvider = appStartSessionManagerProvider;
  }

  /**
   * Arguments are read left to right on every call, so settings are fetched before the flag
   * resolver and session manager. Each call returns a new use case.
   */
  @Override
  public InterestPickerAvailabilityUseCase get() {
    return newInstance(appSettingsProvider.get(), featureFlagResolverProvider.get(), appStartSessionManagerProvider.get());
  }

  public static InterestPickerAvailabilityUseCase_Factory create(
      a<AppSettings> appSettingsProvider, a<FeatureFlagResolver> featureFlagResolverProvider,
      a<AppStartSessionManager> appStartSessionManagerProvider) {
    return new InterestPickerAvailabilityUseCase_Factory(appSettingsProvider, featureFlagResolverProvider, appStartSessionManagerProvider);
  }

  /**
   * Builds the use case directly from supplied values without touching the held fields.
   */
  public static InterestPickerAvailabilityUseCase newInstance(AppSettings appSettings,
      FeatureFlagResolver featureFlagResolver, AppStartSessionManager appStartSessionManager) {
    return new InterestPickerAvailabilityUseCase(appSettings, featureFlagResolver, appStartSessionManager);
  }
}
