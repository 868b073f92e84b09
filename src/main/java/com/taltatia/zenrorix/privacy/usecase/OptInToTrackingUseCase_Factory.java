/*
 * Builds OptInToTrackingUseCase instances by resolving four Providers (privacy settings, tracking
 * notifier, app settings and a coroutine scope) and passing the results, in that order, to
 * newInstance(). The static create() only captures the Providers. Each get() call resolves them
 * and produces a fresh use case.
 */
package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OptInToTrackingUseCase_Factory implements Factory<OptInToTrackingUseCase> {
  /**
   * These Providers are final and fixed at construction, so a factory instance always resolves
   * from the same four sources.
   */
  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public OptInToTrackingUseCase_Factory(Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptInToTrackingUseCase get() {
    // Providers are queried on every call rather than cached here, so two get() calls return two
    // distinct use case objects.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Equivalent to calling the constructor. No Provider is touched until get() is invoked.
   */
  public static OptInToTrackingUseCase_Factory create(
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new OptInToTrackingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, appSettingsProvider, coroutineScopeProvider);
  }

  /**
   * Takes the dependencies directly instead of through Provider<>. The argument order must stay in step
   * with the OptInToTrackingUseCase constructor.
   */
  public static OptInToTrackingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      CoroutineScope coroutineScope) {
    return new OptInToTrackingUseCase(privacySettings, trackingEventNotifier, appSettings, coroutineScope);
  }
}
