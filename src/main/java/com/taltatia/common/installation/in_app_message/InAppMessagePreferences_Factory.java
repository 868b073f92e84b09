package com.taltatia.common.installation.in_app_message;

import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

/**
 * This class is a factory to create {@link com.taltatia.common.installation.in_app_message.InAppMessagePreferences}  objects
 */
public final class InAppMessagePreferences_Factory implements d<InAppMessagePreferences> {
  private final a<AppSettings> appSettingsProvider;

  public InAppMessagePreferences_Factory(a<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public InAppMessagePreferences get() {
    return newInstance(appSettingsProvider.get());
  }

  public static InAppMessagePreferences_Factory create(a<AppSettings> appSettingsProvider) {
    return new InAppMessagePreferences_Factory(appSettingsProvider);
  }

  /**
   * Static entry point that builds an instance directly, without going through a provider.
   */
  public static InAppMessagePreferences newInstance(AppSettings appSettings) {
    return new InAppMessagePreferences(appSettings);
  }
}
