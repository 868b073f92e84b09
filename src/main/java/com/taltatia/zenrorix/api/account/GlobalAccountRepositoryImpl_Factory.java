package com.taltatia.zenrorix.api.account;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

public final class GlobalAccountRepositoryImpl_Factory implements d<GlobalAccountRepositoryImpl> {
  private final a<GlobalAccountApi> globalAccountApiProvider;

  private final a<InstallationManager> installationManagerProvider;

  private final a<AppSettings> appSettingsProvider;

  private final a<SchedulersProvider> schedulersProvider;

  private final a<BasicConfigWrapper> basicConfigWrapperProvider;

  public GlobalAccountRepositoryImpl_Factory(
      a<GlobalAccountApi> globalAccountApiProvider,
      a<InstallationManager> installationManagerProvider,
      a<AppSettings> appSettingsProvider,
      a<SchedulersProvider> schedulersProvider,
      a<BasicConfigWrapper> basicConfigWrapperProvider) {
    this.globalAccountApiProvider = globalAccountApiProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.basicConfigWrapperProvider = basicConfigWrapperProvider;
  }

  /**
   * Each get() fetches all five dependencies again, in constructor order, and returns a new
   * repository. Its in-memory account id starts empty, so a cached id is never shared between
   * instances.
   */
  @Override
  public GlobalAccountRepositoryImpl get() {
    return new GlobalAccountRepositoryImpl(
        globalAccountApiProvider.get(),
        installationManagerProvider.get(),
        appSettingsProvider.get(),
        schedulersProvider.get(),
        basicConfigWrapperProvider.get());
  }

  public static GlobalAccountRepositoryImpl_Factory create(
      a<GlobalAccountApi> globalAccountApiProvider,
      a<InstallationManager> installationManagerProvider,
      a<AppSettings> appSettingsProvider,
      a<SchedulersProvider> schedulersProvider,
      a<BasicConfigWrapper> basicConfigWrapperProvider) {
    return new GlobalAccountRepositoryImpl_Factory(
        globalAccountApiProvider,
        installationManagerProvider,
        appSettingsProvider,
        schedulersProvider,
        basicConfigWrapperProvider);
  }

  /**
   * Builds from ready dependencies without providers. The argument order must match the
   * constructor: installationManager comes before appSettings, and schedulersProvider before
   * basicConfigWrapper.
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
