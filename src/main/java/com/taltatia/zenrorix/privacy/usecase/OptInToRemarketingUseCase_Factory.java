package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds an OptInToRemarketingUseCase from four dependencies. Every get() call creates a new use
 * case; nothing is cached here.
 */
public final class OptInToRemarketingUseCase_Factory implements Factory<OptInToRemarketingUseCase> {
  private final a<PrivacySettings> privacySettingsProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<CoroutineScope> coroutineScopeProvider;

  public OptInToRemarketingUseCase_Factory(a<PrivacySettings> privacySettingsProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider, a<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptInToRemarketingUseCase get() {
    // Dependencies are fetched again on every call, in the same order as the constructor's
    // parameters. Whether they are shared depends on how each one is bound.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), coroutineScopeProvider.get());
  }

  public static OptInToRemarketingUseCase_Factory create(
      a<PrivacySettings> privacySettingsProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider, a<CoroutineScope> coroutineScopeProvider) {
    return new OptInToRemarketingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, appSettingsProvider, coroutineScopeProvider);
  }

  /**
   * Takes the dependencies directly instead of through a<>. The argument order must stay in step
   * with the OptInToRemarketingUseCase constructor.
   */
  public static OptInToRemarketingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      CoroutineScope coroutineScope) {
    return new OptInToRemarketingUseCase(privacySettings, trackingEventNotifier, appSettings, coroutineScope);
  }
}
