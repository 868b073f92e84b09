/*
 * Supplies PrivacyAwareUserSessionSnippetProvider instances to Dagger. It keeps providers for the
 * installation manager, Cognito repository, app settings, session manager, Google advertiser id
 * and app start id; get() resolves each one and hands the results to newInstance, which calls the
 * constructor with them in that order. The factory stores only providers, never a built snippet
 * provider, so every get() constructs a new one.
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

public final class PrivacyAwareUserSessionSnippetProvider_Factory implements Factory<PrivacyAwareUserSessionSnippetProvider> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  private final Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * Fields are assigned as given with no null checks, so a null provider surfaces only later, as a
   * NullPointerException when get() dereferences it.
   */
  public PrivacyAwareUserSessionSnippetProvider_Factory(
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
  public PrivacyAwareUserSessionSnippetProvider get() {
    // Arguments are evaluated left to right, so the installation manager is resolved first and the
    // app start id last; any provider that throws stops construction before the constructor runs.
    return newInstance(installationManagerProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get(), sessionManagerProvider.get(), googleAdvertiserIdProvider.get(), appStartIdProvider.get());
  }

  public static PrivacyAwareUserSessionSnippetProvider_Factory create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    return new PrivacyAwareUserSessionSnippetProvider_Factory(installationManagerProvider, cognitoRepositoryProvider, appSettingsProvider, sessionManagerProvider, googleAdvertiserIdProvider, appStartIdProvider);
  }

  /**
   * Takes the six dependencies already resolved, in the same order get() passes them; the distinct
   * parameter types keep a reordering from compiling.
   */
  public static PrivacyAwareUserSessionSnippetProvider newInstance(
      InstallationManager installationManager, CognitoRepository cognitoRepository,
      AppSettings appSettings, SessionManager sessionManager,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
      AppStartIdProvider appStartIdProvider) {
    return new PrivacyAwareUserSessionSnippetProvider(installationManager, cognitoRepository, appSettings, sessionManager, googleAdvertiserIdProvider, appStartIdProvider);
  }
}
