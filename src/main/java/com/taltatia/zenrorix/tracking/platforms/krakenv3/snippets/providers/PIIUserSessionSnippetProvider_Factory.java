/*
 * Supplies PIIUserSessionSnippetProvider instances to Dagger. It holds six providers, for
 * installation data, the Cognito login repository, app settings, session management, the Google
 * advertiser id and the app start id, and get() resolves all six and passes them to newInstance,
 * which forwards them to the constructor in the same order. No value is cached, so each get()
 * yields a new snippet provider built from whatever the providers return at that moment.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PIIUserSessionSnippetProvider_Factory implements Factory<PIIUserSessionSnippetProvider> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  private final Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned with the
   * PIIUserSessionSnippetProvider constructor; the six types are all distinct, so a mismatch fails
   * to compile rather than silently swapping values.
   */
  public PIIUserSessionSnippetProvider_Factory(
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    this.appStartIdProvider = appStartIdProvider;
  }

  @Override
  public PIIUserSessionSnippetProvider get() {
    // The six providers are queried left to right in Java's argument evaluation order,
    // installation manager first and app start id last.
    return newInstance(installationManagerProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get(), sessionManagerProvider.get(), googleAdvertiserIdProvider.get(), appStartIdProvider.get());
  }

  public static PIIUserSessionSnippetProvider_Factory create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    // Static entry point that wraps the six providers without resolving any of them.
    return new PIIUserSessionSnippetProvider_Factory(installationManagerProvider, cognitoRepositoryProvider, appSettingsProvider, sessionManagerProvider, googleAdvertiserIdProvider, appStartIdProvider);
  }

  public static PIIUserSessionSnippetProvider newInstance(InstallationManager installationManager,
      CognitoRepository cognitoRepository, AppSettings appSettings,
      SessionManager sessionManager, GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
      AppStartIdProvider appStartIdProvider) {
    return new PIIUserSessionSnippetProvider(installationManager, cognitoRepository, appSettings, sessionManager, googleAdvertiserIdProvider, appStartIdProvider);
  }
}
