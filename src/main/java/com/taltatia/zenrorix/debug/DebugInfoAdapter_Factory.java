/*
 * Builds DebugInfoAdapter objects for the dependency-injection container from three providers:
 * settings, application info and the installation manager. The container hands the providers to
 * create once, then calls get on each request. get pulls one fresh value from every provider and
 * passes them to newInstance, which calls the adapter's constructor in the same argument order.
 */
package com.taltatia.zenrorix.debug;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugInfoAdapter_Factory implements Factory<DebugInfoAdapter> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  public DebugInfoAdapter_Factory(
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public DebugInfoAdapter get() {
    // No instance is cached here, so every call builds a new adapter; any sharing of the three
    // arguments depends only on the providers passed in.
    return newInstance(appSettingsProvider.get(), applicationInfoProvider.get(), installationManagerProvider.get());
  }

  public static DebugInfoAdapter_Factory create(
      Provider<AppSettings> appSettingsProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new DebugInfoAdapter_Factory(appSettingsProvider, applicationInfoProvider, installationManagerProvider);
  }

  /**
   * Can be called with concrete values when no providers are at hand, and produces the same result
   * as get.
   */
  public static DebugInfoAdapter newInstance(AppSettings appSettings,
      ApplicationInfo applicationInfo, InstallationManager installationManager) {
    return new DebugInfoAdapter(appSettings, applicationInfo, installationManager);
  }
}
