/*
 * Supplies OptInToRemarketingUseCase objects to the dependency graph. It holds one Provider for
 * each of the use case's four constructor dependencies and asks every Provider for a value on each
 * get() call. create() wraps the Providers, get() resolves them and passes the results to
 * newInstance(), and newInstance() is the one place that calls the constructor.
 */
package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OptInToRemarketingUseCase_Factory implements Factory<OptInToRemarketingUseCase> {
  /**
   * All four Provider fields are set once in the constructor and never reassigned, so every get()
   * call draws from the same sources.
   */
  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public OptInToRemarketingUseCase_Factory(Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptInToRemarketingUseCase get() {
    // Each call resolves all four Providers again and builds a new use case. Whether the
    // dependencies themselves are shared across calls depends on how their own bindings are
    // scoped.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Only stores the Providers and resolves none of them, so nothing is built until get() runs.
   */
  public static OptInToRemarketingUseCase_Factory create(
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new OptInToRemarketingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, appSettingsProvider, coroutineScopeProvider);
  }

  /**
   * Takes the dependencies directly instead of through Provider<>. The argument order must stay in step
   * with the OptInToRemarketingUseCase constructor.
   */
  public static OptInToRemarketingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      CoroutineScope coroutineScope) {
    return new OptInToRemarketingUseCase(privacySettings, trackingEventNotifier, appSettings, coroutineScope);
  }
}
