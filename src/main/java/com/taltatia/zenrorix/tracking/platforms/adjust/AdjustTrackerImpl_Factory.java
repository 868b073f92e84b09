/*
 * Supplies AdjustTrackerImpl instances through a dagger Factory, holding one javax.inject Provider
 * per constructor argument. get() pulls a value from each provider at call time and passes them,
 * in constructor order, to newInstance, which calls the package-private constructor. Whether
 * repeated get() calls share an instance depends on the providers and on the component that uses
 * this factory.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust;

import android.content.Context;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustTrackerImpl_Factory implements Factory<AdjustTrackerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public AdjustTrackerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public AdjustTrackerImpl get() {
    // Each call queries every provider again and builds a new tracker, and nothing is cached here.
    return newInstance(contextProvider.get(), appSettingsProvider.get(), installationManagerProvider.get(), applicationInfoProvider.get());
  }

  /**
   * Only stores the providers. No provider is queried until get() runs.
   */
  public static AdjustTrackerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new AdjustTrackerImpl_Factory(contextProvider, appSettingsProvider, installationManagerProvider, applicationInfoProvider);
  }

  /** Proxies {@link AdjustTrackerImpl#AdjustTrackerImpl(Context, AppSettings, InstallationManager, ApplicationInfo)}. */
  public static AdjustTrackerImpl newInstance(Context context,
      AppSettings appSettings,
      InstallationManager installationManager,
      ApplicationInfo applicationInfo) {
    return new AdjustTrackerImpl(context, appSettings, installationManager, applicationInfo);
  }
}
