package com.taltatia.zenrorix.tracking.platforms.apptimize;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

/**
 * Builds a new ApptimizeImpl on every get call, reading each dependency from its provider at that
 * moment.
 */
public final class ApptimizeImpl_Factory implements d<ApptimizeImpl> {
  private final a<Context> contextProvider;

  private final a<ApptimizeWrapper> apptimizeWrapperProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<InstallationManager> installationManagerProvider;

  public ApptimizeImpl_Factory(
      a<Context> contextProvider,
      a<ApptimizeWrapper> apptimizeWrapperProvider,
      a<AppSettings> appSettingsProvider,
      a<InstallationManager> installationManagerProvider) {
    this.contextProvider = contextProvider;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  public static ApptimizeImpl_Factory create(
      a<Context> contextProvider,
      a<ApptimizeWrapper> apptimizeWrapperProvider,
      a<AppSettings> appSettingsProvider,
      a<InstallationManager> installationManagerProvider) {
    return new ApptimizeImpl_Factory(
        contextProvider, apptimizeWrapperProvider, appSettingsProvider, installationManagerProvider);
  }

  /**
   * Skips the providers; callers pass the dependencies directly.
   */
  public static ApptimizeImpl newInstance(
      Context context,
      ApptimizeWrapper apptimizeWrapper,
      AppSettings appSettings,
      InstallationManager installationManager) {
    return new ApptimizeImpl(context, apptimizeWrapper, appSettings, installationManager);
  }

  @Override
  public ApptimizeImpl get() {
    // Providers are read in constructor parameter order: context, wrapper, settings, installation
    // manager.
    return newInstance(
        contextProvider.get(),
        apptimizeWrapperProvider.get(),
        appSettingsProvider.get(),
        installationManagerProvider.get());
  }
}
