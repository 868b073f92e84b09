/*
 * Lets Dagger create InAppMessagePreferences from an AppSettings provider. get() asks the provider
 * for a settings value on each call and wraps it in a new preferences object. create and
 * newInstance offer the same two steps as static entry points.
 */
package com.taltatia.common.installation.in_app_message;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory to create {@link com.taltatia.common.installation.in_app_message.InAppMessagePreferences}  objects
 */
public final class InAppMessagePreferences_Factory implements Factory<InAppMessagePreferences> {
  private final Provider<AppSettings> appSettingsProvider;

  public InAppMessagePreferences_Factory(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public InAppMessagePreferences get() {
    return newInstance(appSettingsProvider.get());
  }

  public static InAppMessagePreferences_Factory create(Provider<AppSettings> appSettingsProvider) {
    return new InAppMessagePreferences_Factory(appSettingsProvider);
  }

  public static InAppMessagePreferences newInstance(AppSettings appSettings) {
    return new InAppMessagePreferences(appSettings);
  }
}
