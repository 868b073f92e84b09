/*
 * Builds ApptimizeImpl objects for Dagger from four Providers, one for each constructor argument.
 * create stores the providers in a new factory, and get asks each provider for a value and passes
 * the values to newInstance. Each get call builds a new ApptimizeImpl, because this class keeps no
 * instance of its own. newInstance can also be called directly with ready-made arguments.
 */
package com.taltatia.zenrorix.tracking.platforms.apptimize;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApptimizeImpl_Factory implements Factory<ApptimizeImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApptimizeWrapper> apptimizeWrapperProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  /**
   * The providers are kept as given and are only read when get runs.
   */
  public ApptimizeImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.contextProvider = contextProvider;
    this.apptimizeWrapperProvider = apptimizeWrapperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  public static ApptimizeImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ApptimizeWrapper> apptimizeWrapperProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new ApptimizeImpl_Factory(
        contextProvider, apptimizeWrapperProvider, appSettingsProvider, installationManagerProvider);
  }

  /**
   * The arguments are passed in the same order as the ApptimizeImpl constructor expects them:
   * context, wrapper, settings, installation manager.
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
    // Each provider is asked again on every call, so what it returns on each call decides what the
    // new ApptimizeImpl gets.
    return newInstance(
        contextProvider.get(),
        apptimizeWrapperProvider.get(),
        appSettingsProvider.get(),
        installationManagerProvider.get());
  }
}
