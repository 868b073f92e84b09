/*
 * Builds the SnippetProvider for UserSessionSnippet by handing six dependencies to
 * TrackingModule.providesUserSessionSnippetProvider. The constructor and create only keep the
 * Providers. Nothing is resolved until get, which reads each Provider once per call and forwards
 * the values in a fixed order. The static method makes the same module call for a caller that
 * already holds all six dependencies, and it refuses a null result.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserSessionSnippet;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.SnippetProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesUserSessionSnippetProviderFactory implements Factory<SnippetProvider<UserSessionSnippet>> {
  private final TrackingModule module;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  private final Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * Adding or removing a dependency means changing this constructor, create, the static method and
   * get together, since each lists the same six dependencies in the same order.
   */
  public TrackingModule_ProvidesUserSessionSnippetProviderFactory(TrackingModule module,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    this.module = module;
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    this.appStartIdProvider = appStartIdProvider;
  }

  public static TrackingModule_ProvidesUserSessionSnippetProviderFactory create(
      TrackingModule module, Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    return new TrackingModule_ProvidesUserSessionSnippetProviderFactory(module, installationManagerProvider, cognitoRepositoryProvider, appSettingsProvider, sessionManagerProvider, googleAdvertiserIdProvider, appStartIdProvider);
  }

  public static SnippetProvider<UserSessionSnippet> providesUserSessionSnippetProvider(
      TrackingModule instance, InstallationManager installationManager,
      CognitoRepository cognitoRepository, AppSettings appSettings, SessionManager sessionManager,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider, AppStartIdProvider appStartIdProvider) {
    // A null from the module is turned into an exception here rather than handed to code that
    // expects a non-null snippet source.
    return Preconditions.checkNotNull(instance.providesUserSessionSnippetProvider(installationManager, cognitoRepository, appSettings, sessionManager, googleAdvertiserIdProvider, appStartIdProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SnippetProvider<UserSessionSnippet> get() {
    // The six Provider.get calls run left to right on every invocation, and nothing is cached
    // here, so each call can yield a new SnippetProvider built from whatever those Providers
    // return at that moment.
    return providesUserSessionSnippetProvider(module, installationManagerProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get(), sessionManagerProvider.get(), googleAdvertiserIdProvider.get(), appStartIdProvider.get());
  }
}
