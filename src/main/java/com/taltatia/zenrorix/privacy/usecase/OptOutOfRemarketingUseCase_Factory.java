package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import k.a.a;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds an OptOutOfRemarketingUseCase from five dependencies. Every get() call creates a new use
 * case; nothing is cached here.
 */
public final class OptOutOfRemarketingUseCase_Factory implements Factory<OptOutOfRemarketingUseCase> {
  private final a<PrivacySettings> privacySettingsProvider;

  private final a<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Here InstallationManager comes before AppSettings. OptOutOfTrackingUseCase_Factory uses the
   * reverse order, so do not copy argument lists between the two.
   */
  private final a<InstallationManager> installationManagerProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<CoroutineScope> coroutineScopeProvider;

  public OptOutOfRemarketingUseCase_Factory(a<PrivacySettings> privacySettingsProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<InstallationManager> installationManagerProvider, a<AppSettings> appSettingsProvider,
      a<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptOutOfRemarketingUseCase get() {
    // Each dependency is fetched again on every call and passed in constructor order. Whether they
    // are shared depends on how each one is bound.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), installationManagerProvider.get(), appSettingsProvider.get(), coroutineScopeProvider.get());
  }

  public static OptOutOfRemarketingUseCase_Factory create(
      a<PrivacySettings> privacySettingsProvider,
      a<TrackingEventNotifier> trackingEventNotifierProvider,
      a<InstallationManager> installationManagerProvider, a<AppSettings> appSettingsProvider,
      a<CoroutineScope> coroutineScopeProvider) {
    return new OptOutOfRemarketingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, installationManagerProvider, appSettingsProvider, coroutineScopeProvider);
  }

  /**
   * The argument order must match the OptOutOfRemarketingUseCase constructor, with
   * installationManager third and appSettings fourth.
   */
  public static OptOutOfRemarketingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, InstallationManager installationManager,
      AppSettings appSettings, CoroutineScope coroutineScope) {
    return new OptOutOfRemarketingUseCase(privacySettings, trackingEventNotifier, installationManager, appSettings, coroutineScope);
  }
}
