/*
 * Builds LoginRepositoryImpl for Dagger; the constructor is package-private, so creation goes
 * through this class or other same-package code. The four Providers are held unchanged, and get
 * resolves each one at call time and passes the results to newInstance in constructor order.
 * Nothing is cached, so each get call creates a new repository, and each new repository registers
 * itself with whatever CognitoRepository its provider returned.
 */
package com.taltatia.zenrorix.repository.login;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<GoogleSignInRepository> googleSignInRepositoryProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LoginRepositoryImpl_Factory(Provider<GoogleSignInRepository> googleSignInRepositoryProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.googleSignInRepositoryProvider = googleSignInRepositoryProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(googleSignInRepositoryProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get(), schedulersProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get is called.
   */
  public static LoginRepositoryImpl_Factory create(
      Provider<GoogleSignInRepository> googleSignInRepositoryProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LoginRepositoryImpl_Factory(googleSignInRepositoryProvider, cognitoRepositoryProvider, appSettingsProvider, schedulersProvider);
  }

  public static LoginRepositoryImpl newInstance(GoogleSignInRepository googleSignInRepository,
      CognitoRepository cognitoRepository, AppSettings appSettings,
      SchedulersProvider schedulersProvider) {
    return new LoginRepositoryImpl(googleSignInRepository, cognitoRepository, appSettings, schedulersProvider);
  }
}
