/*
 * Produces OptOutOfRemarketingUseCase objects from five dependencies, one more than the opt-in
 * factories: an InstallationManager. create() stores the five Providers, get() resolves each of
 * them on every call, and newInstance() forwards the values positionally to the use case
 * constructor. Dependencies flow in one direction, from Providers through get() into
 * newInstance().
 */
package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OptOutOfRemarketingUseCase_Factory implements Factory<OptOutOfRemarketingUseCase> {
  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * The InstallationManager dependency is absent from the opt-in factories, which take only four
   * Providers.
   */
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public OptOutOfRemarketingUseCase_Factory(Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<InstallationManager> installationManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptOutOfRemarketingUseCase get() {
    // InstallationManager is passed third, before AppSettings. The tracking opt-out factory uses
    // the opposite order, so the two cannot be edited by copy and paste. All five types differ, so
    // a wrong order fails to compile rather than passing the wrong object.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), installationManagerProvider.get(), appSettingsProvider.get(), coroutineScopeProvider.get());
  }

  public static OptOutOfRemarketingUseCase_Factory create(
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<InstallationManager> installationManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Wraps the Providers without resolving them; construction is deferred to get().
    return new OptOutOfRemarketingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, installationManagerProvider, appSettingsProvider, coroutineScopeProvider);
  }

  /**
   * Direct construction path that takes already resolved values. Its parameter order must match
   * both the use case constructor and the call in get().
   */
  public static OptOutOfRemarketingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, InstallationManager installationManager,
      AppSettings appSettings, CoroutineScope coroutineScope) {
    return new OptOutOfRemarketingUseCase(privacySettings, trackingEventNotifier, installationManager, appSettings, coroutineScope);
  }
}
