/*
 * Supplies InstallationManagerImpl instances to Dagger by holding one Provider for each of the six
 * constructor dependencies and resolving all of them whenever get() is called. The static create
 * wraps providers into a factory, and newInstance builds an instance from values that are already
 * resolved. The constructor runs initInstallationId and initDeviceParam. Each construction may
 * therefore read settings, list or create a file in the storage directory, and overwrite the
 * static deviceType shared by all instances.
 */
package com.taltatia.common.installation;

import android.content.Context;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationManagerImpl_Factory implements Factory<InstallationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<TrackingPreferences> trackingPreferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public InstallationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.trackingPreferencesProvider = trackingPreferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static InstallationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<TrackingPreferences> trackingPreferencesProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new InstallationManagerImpl_Factory(contextProvider, appSettingsProvider, applicationInfoProvider, deviceUtilsProvider, trackingPreferencesProvider, sessionManagerProvider);
  }

  /**
   * This method sits in the same package as InstallationManagerImpl, which it must because that
   * constructor is package-private.
   */
  public static InstallationManagerImpl newInstance(Context context, AppSettings appSettings,
      ApplicationInfo applicationInfo, DeviceUtils deviceUtils,
      TrackingPreferences trackingPreferences, SessionManager sessionManager) {
    return new InstallationManagerImpl(context, appSettings, applicationInfo, deviceUtils, trackingPreferences, sessionManager);
  }

  @Override
  public InstallationManagerImpl get() {
    // Providers are resolved in constructor order and nothing is cached here, so every call builds
    // a new manager and repeats its initialization.
    return newInstance(contextProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get(), deviceUtilsProvider.get(), trackingPreferencesProvider.get(), sessionManagerProvider.get());
  }
}
