/*
 * Dagger factory that builds GlobalAccountRepositoryImpl from five providers. get() reads each
 * provider once per call, in the constructor's parameter order, and returns a new repository, so
 * instances it creates do not share the in-memory account id. create stores the providers only,
 * and newInstance bypasses them.
 */
package com.taltatia.zenrorix.api.account;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAccountRepositoryImpl_Factory implements Factory<GlobalAccountRepositoryImpl> {
  private final Provider<GlobalAccountApi> globalAccountApiProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BasicConfigWrapper> basicConfigWrapperProvider;

  /**
   * Only keeps the providers; none of them is read until get() runs.
   */
  public GlobalAccountRepositoryImpl_Factory(
      Provider<GlobalAccountApi> globalAccountApiProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider) {
    this.globalAccountApiProvider = globalAccountApiProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.basicConfigWrapperProvider = basicConfigWrapperProvider;
  }

  @Override
  public GlobalAccountRepositoryImpl get() {
    // All five parameter types differ, so passing them in the wrong order would not compile. A new
    // repository starts with no cached account id and must fetch it again or be initialized
    // through initTaltatiaClientId.
    return new GlobalAccountRepositoryImpl(
        globalAccountApiProvider.get(),
        installationManagerProvider.get(),
        appSettingsProvider.get(),
        schedulersProvider.get(),
        basicConfigWrapperProvider.get());
  }

  public static GlobalAccountRepositoryImpl_Factory create(
      Provider<GlobalAccountApi> globalAccountApiProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BasicConfigWrapper> basicConfigWrapperProvider) {
    return new GlobalAccountRepositoryImpl_Factory(
        globalAccountApiProvider,
        installationManagerProvider,
        appSettingsProvider,
        schedulersProvider,
        basicConfigWrapperProvider);
  }

  /**
   * Direct construction from values that are already resolved, for callers that do not work
   * through providers; the result behaves like one returned by get().
   */
  public static GlobalAccountRepositoryImpl newInstance(
      GlobalAccountApi globalAccountApi,
      InstallationManager installationManager,
      AppSettings appSettings,
      SchedulersProvider schedulersProvider,
      BasicConfigWrapper basicConfigWrapper) {
    return new GlobalAccountRepositoryImpl(
        globalAccountApi,
        installationManager,
        appSettings,
        schedulersProvider,
        basicConfigWrapper);
  }
}
