/*
 * Assembles the SnippetProvider<UserSessionSnippet> binding for Dagger from six dependencies:
 * installation, login repository, session, settings, advertiser id and app start id sources. get()
 * resolves each from its own provider and passes them to
 * TrackingModule.providesPrivacyAwareUserSessionSnippetProvider, whose result is checked for null.
 * Nothing is cached, so every get() resolves all six dependencies again and calls the module
 * again. The argument order in get(), create and the static method must match the module method's
 * parameter order, since several inputs are passed positionally.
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

public final class TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory implements Factory<SnippetProvider<UserSessionSnippet>> {
  /**
   * Module instance whose method actually builds the snippet provider; the six providers below
   * only feed it arguments.
   */
  private final TrackingModule module;

  /**
   * Each of the six provider fields is resolved only when get() runs, never in the constructor.
   */
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  private final Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * The constructor only stores references; no dependency is resolved until get() is called.
   */
  public TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory(TrackingModule module,
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    this.module = module;
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    this.appStartIdProvider = appStartIdProvider;
  }

  @Override
  public SnippetProvider<UserSessionSnippet> get() {
    // Java evaluates arguments left to right, so the providers are queried in order from
    // installation manager to app start id; if one throws, the later ones are not queried and the
    // module method is not called.
    return providesPrivacyAwareUserSessionSnippetProvider(module, installationManagerProvider.get(), cognitoRepositoryProvider.get(), sessionManagerProvider.get(), appSettingsProvider.get(), googleAdvertiserIdProvider.get(), appStartIdProvider.get());
  }

  /**
   * Takes the same seven arguments as the constructor, in the same order, and only forwards them.
   */
  public static TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory create(
      TrackingModule module, Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    return new TrackingModule_ProvidesPrivacyAwareUserSessionSnippetProviderFactory(module, installationManagerProvider, cognitoRepositoryProvider, sessionManagerProvider, appSettingsProvider, googleAdvertiserIdProvider, appStartIdProvider);
  }

  public static SnippetProvider<UserSessionSnippet> providesPrivacyAwareUserSessionSnippetProvider(
      TrackingModule instance, InstallationManager installationManager,
      CognitoRepository cognitoRepository, SessionManager sessionManager, AppSettings appSettings,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider, AppStartIdProvider appStartIdProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields a null snippet provider.
    return Preconditions.checkNotNull(instance.providesPrivacyAwareUserSessionSnippetProvider(installationManager, cognitoRepository, sessionManager, appSettings, googleAdvertiserIdProvider, appStartIdProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
