/*
 * Creates UrlModifierImpl objects for Dagger. The constructor stores five Provider fields once.
 * Each get() call then pulls one value from every provider and passes them, in a fixed order, to
 * newInstance, which calls the UrlModifierImpl constructor.
 */
package com.taltatia.common.utils;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider;
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlModifierImpl_Factory implements Factory<UrlModifierImpl> {
  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AppSnippetProvider> appSnippetProvider;

  private final Provider<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider;

  private final Provider<GeoSnippetProvider> geoSnippetProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Providers are only stored here and none is called until get(), so building the factory builds
   * none of the dependencies.
   */
  public UrlModifierImpl_Factory(Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AppSnippetProvider> appSnippetProvider,
      Provider<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider,
      Provider<GeoSnippetProvider> geoSnippetProvider, Provider<AppSettings> appSettingsProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
    this.appSnippetProvider = appSnippetProvider;
    this.userSessionSnippetProvider = userSessionSnippetProvider;
    this.geoSnippetProvider = geoSnippetProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static entry point that only wraps the constructor; all five arguments are positional, so
   * their order must match the constructor's.
   */
  public static UrlModifierImpl_Factory create(Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AppSnippetProvider> appSnippetProvider,
      Provider<PrivacyAwareUserSessionSnippetProvider> userSessionSnippetProvider,
      Provider<GeoSnippetProvider> geoSnippetProvider, Provider<AppSettings> appSettingsProvider) {
    return new UrlModifierImpl_Factory(applicationInfoProvider, appSnippetProvider, userSessionSnippetProvider, geoSnippetProvider, appSettingsProvider);
  }

  /**
   * Builds directly from ready values without going through any Provider, for callers that already
   * hold all five dependencies.
   */
  public static UrlModifierImpl newInstance(ApplicationInfo applicationInfo,
      AppSnippetProvider appSnippetProvider,
      PrivacyAwareUserSessionSnippetProvider userSessionSnippetProvider,
      GeoSnippetProvider geoSnippetProvider, AppSettings appSettings) {
    return new UrlModifierImpl(applicationInfo, appSnippetProvider, userSessionSnippetProvider, geoSnippetProvider, appSettings);
  }

  @Override
  public UrlModifierImpl get() {
    // Each call creates a new UrlModifierImpl, while whether the five dependencies are new or
    // shared depends on what each Provider returns. Providers are queried left to right in the
    // constructor's parameter order.
    return newInstance(applicationInfoProvider.get(), appSnippetProvider.get(), userSessionSnippetProvider.get(), geoSnippetProvider.get(), appSettingsProvider.get());
  }
}
