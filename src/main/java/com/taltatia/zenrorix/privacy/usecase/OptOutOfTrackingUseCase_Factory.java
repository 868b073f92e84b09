/*
 * Creates OptOutOfTrackingUseCase instances from five dependencies, including an
 * InstallationManager alongside privacy settings, the tracking notifier, app settings and a
 * coroutine scope. create() captures the Providers, and each get() call resolves all five and
 * passes them to newInstance(). newInstance() in turn invokes the constructor with the same
 * argument order.
 */
package com.taltatia.zenrorix.privacy.usecase;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.privacy.PrivacySettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OptOutOfTrackingUseCase_Factory implements Factory<OptOutOfTrackingUseCase> {
  private final Provider<PrivacySettings> privacySettingsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Here AppSettings precedes InstallationManager, in the fields, the constructor, get() and
   * newInstance() alike. The remarketing opt-out factory orders these two the other way round.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public OptOutOfTrackingUseCase_Factory(Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider, Provider<InstallationManager> installationManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.privacySettingsProvider = privacySettingsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public OptOutOfTrackingUseCase get() {
    // A new use case is built per call. Every Provider is asked for a value each time, so nothing
    // is cached in this factory.
    return newInstance(privacySettingsProvider.get(), trackingEventNotifierProvider.get(), appSettingsProvider.get(), installationManagerProvider.get(), coroutineScopeProvider.get());
  }

  public static OptOutOfTrackingUseCase_Factory create(
      Provider<PrivacySettings> privacySettingsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<AppSettings> appSettingsProvider, Provider<InstallationManager> installationManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Stores the Providers only; nothing is resolved until get().
    return new OptOutOfTrackingUseCase_Factory(privacySettingsProvider, trackingEventNotifierProvider, appSettingsProvider, installationManagerProvider, coroutineScopeProvider);
  }

  /**
   * Arguments are positional and must line up with the OptOutOfTrackingUseCase constructor:
   * settings, notifier, app settings, installation manager, scope.
   */
  public static OptOutOfTrackingUseCase newInstance(PrivacySettings privacySettings,
      TrackingEventNotifier trackingEventNotifier, AppSettings appSettings,
      InstallationManager installationManager, CoroutineScope coroutineScope) {
    return new OptOutOfTrackingUseCase(privacySettings, trackingEventNotifier, appSettings, installationManager, coroutineScope);
  }
}
