/*
 * Dagger factory for FacebookWrapperImpl: each get() call resolves a Context and then an
 * AppSettings from their Providers and hands both to newInstance, which calls the constructor
 * directly. create() wraps the two Providers in a new factory, and newInstance can be called on
 * its own when both dependencies are already at hand.
 */
package com.taltatia.common.tracking.platforms.facebook;

import android.content.Context;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookWrapperImpl_Factory implements Factory<FacebookWrapperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public FacebookWrapperImpl_Factory(Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public FacebookWrapperImpl get() {
    return newInstance(contextProvider.get(), appSettingsProvider.get());
  }

  public static FacebookWrapperImpl_Factory create(Provider<Context> contextProvider, Provider<AppSettings> appSettingsProvider) {
    return new FacebookWrapperImpl_Factory(contextProvider, appSettingsProvider);
  }

  public static FacebookWrapperImpl newInstance(Context context, AppSettings appSettings) {
    return new FacebookWrapperImpl(context, appSettings);
  }
}
