/*
 * Supplies SessionManager objects to Dagger by keeping one Provider per constructor dependency.
 * get() resolves the tracking notifier, the experiments repository and the settings in that order
 * and passes them to newInstance. Each get() builds a new SessionManager, and any sharing of
 * dependencies comes from how the providers themselves are scoped.
 */
package com.taltatia.common.installation.session;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public SessionManager_Factory(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Only wraps the three providers without calling them, so no dependency is resolved until get()
   * runs.
   */
  public static SessionManager_Factory create(
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new SessionManager_Factory(trackingEventNotifierProvider, experimentsRepositoryProvider, appSettingsProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for use when all three dependencies are
   * already at hand.
   */
  public static SessionManager newInstance(TrackingEventNotifier trackingEventNotifier,
      ExperimentsRepository experimentsRepository, AppSettings appSettings) {
    return new SessionManager(trackingEventNotifier, experimentsRepository, appSettings);
  }

  @Override
  public SessionManager get() {
    return newInstance(trackingEventNotifierProvider.get(), experimentsRepositoryProvider.get(), appSettingsProvider.get());
  }
}
