package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds an OptInToTrackingUseCase from four dependencies. Every get() call creates a new use
 * case; nothing is cached here.
 */
public final class OptInToTrackingUseCase_Factory implements Factory<OptInToTrackingUseCase> {
  private final a<PrivacySettings> privacySettingsProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<CoroutineScope> coroutineScopeProvider;

  public OptInToTrackingUseCase_Factory(a<PrivacySettings> privacySettingsProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider, a<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptInToTrackingUseCase get() {
    // Dependencies are fetched again on every call, in the same order as the constructor's
    // parameters. Whether they are shared depends on how each one is bound.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), coroutineScopeProvider.get());
  }

  public static OptInToTrackingUseCase_Factory create(
      a<PrivacySettings> privacySettingsProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<AppSettings> appSettingsProvider, a<CoroutineScope> coroutineScopeProvider) {
    return new OptInToTrackingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, appSettingsProvider, coroutineScopeProvider);
  }

  /**
   * Takes the dependencies directly instead of through a<>. The argument order must stay in step
   * with the OptInToTrackingUseCase constructor.
   */
  public static OptInToTrackingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      CoroutineScope coroutineScope) {
    return new OptInToTrackingUseCase(privacySettings, trackingEventNotifier, appSettings, coroutineScope);
  }
}
