/*
 * Builds AppStartSessionManagerImpl instances for Dagger's dependency graph, taking the
 * AppSettings dependency from a Provider on each get() call, so every call yields a new manager.
 */
package com.taltatia.common.installation.session;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartSessionManagerImpl_Factory implements Factory<AppStartSessionManagerImpl> {
  private final Provider<AppSettings> appSettingsProvider;

  public AppStartSessionManagerImpl_Factory(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static AppStartSessionManagerImpl_Factory create(Provider<AppSettings> appSettingsProvider) {
    return new AppStartSessionManagerImpl_Factory(appSettingsProvider);
  }

  public static AppStartSessionManagerImpl newInstance(AppSettings appSettings) {
    return new AppStartSessionManagerImpl(appSettings);
  }

  @Override
  public AppStartSessionManagerImpl get() {
    // AppSettings is resolved here rather than at factory construction, so the provider's own
    // scoping decides whether settings instances are shared.
    return newInstance(appSettingsProvider.get());
  }
}
