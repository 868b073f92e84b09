/*
 * Produces InterestPickerAvailabilityUseCase objects from three stored providers: settings, a
 * feature flag resolver and an app start session manager. get() resolves each provider at call
 * time and hands the values to newInstance, which calls the use case constructor. create() is a
 * static alternative to the constructor for building the factory itself.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.common.installation.session.AppStartSessionManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestPickerAvailabilityUseCase_Factory implements Factory<InterestPickerAvailabilityUseCase> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<AppStartSessionManager> appStartSessionManagerProvider;

  public InterestPickerAvailabilityUseCase_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<AppStartSessionManager> appStartSessionManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.appStartSessionManagerProvider = appStartSessionManagerProvider;
  }

  @Override
  public InterestPickerAvailabilityUseCase get() {
    // Dependencies are fetched on each call in argument order (settings, feature flags, then the
    // session manager), and a new use case results every time.
    return newInstance(appSettingsProvider.get(), featureFlagResolverProvider.get(), appStartSessionManagerProvider.get());
  }

  public static InterestPickerAvailabilityUseCase_Factory create(
      Provider<AppSettings> appSettingsProvider, Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<AppStartSessionManager> appStartSessionManagerProvider) {
    return new InterestPickerAvailabilityUseCase_Factory(appSettingsProvider, featureFlagResolverProvider, appStartSessionManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build the use case without any provider.
   */
  public static InterestPickerAvailabilityUseCase newInstance(AppSettings appSettings,
      FeatureFlagResolver featureFlagResolver, AppStartSessionManager appStartSessionManager) {
    return new InterestPickerAvailabilityUseCase(appSettings, featureFlagResolver, appStartSessionManager);
  }
}
