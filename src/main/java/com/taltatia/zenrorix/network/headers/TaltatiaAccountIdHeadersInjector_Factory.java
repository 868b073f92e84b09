/*
 * Wires the account-id headers injector: create or the constructor captures an AppSettings
 * provider, and get turns one settings value into one injector through newInstance.
 */
package com.taltatia.zenrorix.network.headers;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TaltatiaAccountIdHeadersInjector from AppSettings and reads the provider only when get()
 * is called.
 */
public final class TaltatiaAccountIdHeadersInjector_Factory implements Factory<TaltatiaAccountIdHeadersInjector> {
  private final Provider<AppSettings> appSettingsProvider;

  public TaltatiaAccountIdHeadersInjector_Factory(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public TaltatiaAccountIdHeadersInjector get() {
    // Every call yields a distinct injector object, since the factory keeps no reference to
    // anything it has returned.
    return newInstance(appSettingsProvider.get());
  }

  public static TaltatiaAccountIdHeadersInjector_Factory create(
      Provider<AppSettings> appSettingsProvider) {
    return new TaltatiaAccountIdHeadersInjector_Factory(appSettingsProvider);
  }

  /**
   * Callers that already hold an AppSettings can build the injector directly, without going
   * through a provider.
   */
  public static TaltatiaAccountIdHeadersInjector newInstance(AppSettings appSettings) {
    return new TaltatiaAccountIdHeadersInjector(appSettings);
  }
}
