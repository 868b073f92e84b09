/*
 * Supplies GetUserStateUseCase to Dagger from three providers: a feature-flag resolver, the app
 * settings and the session manager. get() resolves them in that order and forwards them to
 * newInstance(), which calls the constructor, so each call yields a new use case.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserStateUseCase_Factory implements Factory<GetUserStateUseCase> {
  private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GetUserStateUseCase_Factory(Provider<FeatureFlagResolver> featureFlagResolverProvider,
      Provider<AppSettings> appSettingsProvider, Provider<SessionManager> sessionManagerProvider) {
    this.featureFlagResolverProvider = featureFlagResolverProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static GetUserStateUseCase_Factory create(
      Provider<FeatureFlagResolver> featureFlagResolverProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GetUserStateUseCase_Factory(featureFlagResolverProvider, appSettingsProvider, sessionManagerProvider);
  }

  /**
   * Lets a caller build the use case from instances it already holds, skipping the providers; the
   * three arguments go to the constructor in the same positions.
   */
  public static GetUserStateUseCase newInstance(FeatureFlagResolver featureFlagResolver,
      AppSettings appSettings, SessionManager sessionManager) {
    return new GetUserStateUseCase(featureFlagResolver, appSettings, sessionManager);
  }

  @Override
  public GetUserStateUseCase get() {
    // No result is kept, so repeated calls give separate use cases, which may still share
    // dependencies if their providers are scoped.
    return newInstance(featureFlagResolverProvider.get(), appSettingsProvider.get(), sessionManagerProvider.get());
  }
}
