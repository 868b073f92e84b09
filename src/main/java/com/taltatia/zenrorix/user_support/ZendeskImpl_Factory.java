/*
 * Builds ZendeskImpl instances for Dagger from seven providers. They cover the Android context,
 * the login and Cognito repositories, the installation manager, the last-location use case, the
 * app settings and the application info. The providers are kept as given and are resolved only in
 * get, in constructor-argument order. get hands the resolved values to newInstance, which is the
 * one place that calls the ZendeskImpl constructor. Every get call constructs a new ZendeskImpl,
 * so sharing one instance needs caching by whoever holds this factory.
 */
package com.taltatia.zenrorix.user_support;

import android.content.Context;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskImpl_Factory implements Factory<ZendeskImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public ZendeskImpl_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public ZendeskImpl get() {
    // Each provider is asked once per call. If any of them throws, the exception propagates and no
    // ZendeskImpl is built.
    return newInstance(contextProvider.get(), loginRepositoryProvider.get(), installationManagerProvider.get(), cognitoRepositoryProvider.get(), getLastUserLocationUseCaseProvider.get(), appSettingsProvider.get(), applicationInfoProvider.get());
  }

  /**
   * Static equivalent of the constructor, used where a Factory object is needed rather than a
   * ZendeskImpl.
   */
  public static ZendeskImpl_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider,
      Provider<AppSettings> appSettingsProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    return new ZendeskImpl_Factory(contextProvider, loginRepositoryProvider, installationManagerProvider, cognitoRepositoryProvider, getLastUserLocationUseCaseProvider, appSettingsProvider, applicationInfoProvider);
  }

  /**
   * Takes already-resolved values, so it can build a ZendeskImpl without any providers, for
   * example when wiring by hand or in a test.
   */
  public static ZendeskImpl newInstance(Context context, LoginRepository loginRepository,
      InstallationManager installationManager, CognitoRepository cognitoRepository,
      GetLastUserLocationUseCase getLastUserLocationUseCase, AppSettings appSettings,
      ApplicationInfo applicationInfo) {
    return new ZendeskImpl(context, loginRepository, installationManager, cognitoRepository, getLastUserLocationUseCase, appSettings, applicationInfo);
  }
}
