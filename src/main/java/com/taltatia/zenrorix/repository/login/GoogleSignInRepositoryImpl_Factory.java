/*
 * Builds GoogleSignInRepositoryImpl for Dagger from providers of a Context, a SchedulersProvider
 * and AppSettings. get() asks each provider in that order and passes the values to newInstance,
 * which calls the constructor; create() builds the factory itself.
 */
package com.taltatia.zenrorix.repository.login;

import android.content.Context;

import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSignInRepositoryImpl_Factory implements Factory<GoogleSignInRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public GoogleSignInRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public GoogleSignInRepositoryImpl get() {
    // Each call creates a new repository; whether the three dependencies are shared depends on how
    // the providers are scoped.
    return newInstance(contextProvider.get(), schedulersProvider.get(), appSettingsProvider.get());
  }

  public static GoogleSignInRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new GoogleSignInRepositoryImpl_Factory(contextProvider, schedulersProvider, appSettingsProvider);
  }

  /**
   * Direct construction from resolved values, bypassing the providers.
   */
  public static GoogleSignInRepositoryImpl newInstance(Context context,
      SchedulersProvider schedulersProvider, AppSettings appSettings) {
    return new GoogleSignInRepositoryImpl(context, schedulersProvider, appSettings);
  }
}
