/*
 * Sets the appSettings field of a FavoriteButtonListener from a provider; the listener's
 * constructor triggers this through its component's inject call. injectMembers asks the provider
 * for a value on every call, so whether instances share one AppSettings depends on how the
 * provider is bound.
 */
package com.taltatia.common.ui_common;

import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavoriteButtonListener_MembersInjector implements MembersInjector<FavoriteButtonListener> {
  private final Provider<AppSettings> appSettingsProvider;

  public FavoriteButtonListener_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<FavoriteButtonListener> create(Provider<AppSettings> appSettingsProvider) {
    return new FavoriteButtonListener_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(FavoriteButtonListener instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.common.ui_common.FavoriteButtonListener.appSettings")
  public static void injectAppSettings(FavoriteButtonListener instance, AppSettings appSettings) {
    // The field is written directly, so it must stay non-private and in this package.
    instance.appSettings = appSettings;
  }
}
