/*
 * Supplies PrivacyAwareUserSnippetProvider instances to Dagger. It holds five providers, for the
 * installation manager, Cognito repository, app settings, Google advertiser id and app start id,
 * with no SessionManager among them; get() resolves all five and newInstance passes them straight
 * to the constructor. Nothing is cached, so each get() builds a new snippet provider.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.AppStartIdProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyAwareUserSnippetProvider_Factory implements Factory<PrivacyAwareUserSnippetProvider> {
  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider;

  private final Provider<AppStartIdProvider> appStartIdProvider;

  /**
   * Only stores the providers; none is called here, so dependencies are first resolved when get()
   * runs.
   */
  public PrivacyAwareUserSnippetProvider_Factory(
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    this.installationManagerProvider = installationManagerProvider;
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;
    this.appStartIdProvider = appStartIdProvider;
  }

  @Override
  public PrivacyAwareUserSnippetProvider get() {
    // Resolution runs left to right, installation manager first and app start id last, and a
    // provider that throws aborts the call before any snippet provider exists.
    return newInstance(installationManagerProvider.get(), cognitoRepositoryProvider.get(), appSettingsProvider.get(), googleAdvertiserIdProvider.get(), appStartIdProvider.get());
  }

  /**
   * Static entry point pairing with get(); it wraps the providers without resolving them.
   */
  public static PrivacyAwareUserSnippetProvider_Factory create(
      Provider<InstallationManager> installationManagerProvider,
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GoogleAdvertiserIdProvider> googleAdvertiserIdProvider,
      Provider<AppStartIdProvider> appStartIdProvider) {
    return new PrivacyAwareUserSnippetProvider_Factory(installationManagerProvider, cognitoRepositoryProvider, appSettingsProvider, googleAdvertiserIdProvider, appStartIdProvider);
  }

  /**
   * Same parameter order as get() uses; the five types differ, so swapped arguments fail to
   * compile.
   */
  public static PrivacyAwareUserSnippetProvider newInstance(
      InstallationManager installationManager, CognitoRepository cognitoRepository,
      AppSettings appSettings, GoogleAdvertiserIdProvider googleAdvertiserIdProvider,
      AppStartIdProvider appStartIdProvider) {
    return new PrivacyAwareUserSnippetProvider(installationManager, cognitoRepository, appSettings, googleAdvertiserIdProvider, appStartIdProvider);
  }
}
