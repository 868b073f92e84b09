/*
 * Builds AppnexusImpl objects for Dagger from a Context, an AppSettings and a
 * GetLastUserLocationUseCase, each taken from its own provider. create and the constructor only
 * keep the providers. get resolves all three in constructor order and builds the object through
 * newInstance, which also serves code that holds the three values directly.
 */
package com.taltatia.zenrorix.appnexus;

import android.content.Context;

import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppnexusImpl_Factory implements Factory<AppnexusImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider;

  public AppnexusImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a fresh AppnexusImpl; any sharing of its
   * dependencies comes from the providers alone.
   */
  @Override
  public AppnexusImpl get() {
    return newInstance(
        contextProvider.get(),
        appSettingsProvider.get(),
        getLastUserLocationUseCaseProvider.get());
  }

  public static AppnexusImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<GetLastUserLocationUseCase> getLastUserLocationUseCaseProvider) {
    return new AppnexusImpl_Factory(
        contextProvider,
        appSettingsProvider,
        getLastUserLocationUseCaseProvider);
  }

  public static AppnexusImpl newInstance(Context context, AppSettings appSettings,
      GetLastUserLocationUseCase getLastUserLocationUseCase) {
    return new AppnexusImpl(context, appSettings, getLastUserLocationUseCase);
  }
}
