/*
 * Dagger factory for GcmManagerImpl. get() resolves all five providers (context, app settings,
 * user settings, token generator and manifest validator) and passes them to the constructor,
 * giving a new manager on each call. create only stores the providers.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;

import com.taltatia.common.settings.UserSettings;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmManagerImpl_Factory implements Factory<GcmManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<GcmTokenObservableGenerator> gcmTokenObservableGeneratorProvider;

  private final Provider<ManifestValidator> manifestValidatorProvider;

  public GcmManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<GcmTokenObservableGenerator> gcmTokenObservableGeneratorProvider,
      Provider<ManifestValidator> manifestValidatorProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.gcmTokenObservableGeneratorProvider = gcmTokenObservableGeneratorProvider;
    this.manifestValidatorProvider = manifestValidatorProvider;
  }

  @Override
  public GcmManagerImpl get() {
    // The order of the provider values matches the constructor's parameter order.
    return newInstance(contextProvider.get(), appSettingsProvider.get(), userSettingsProvider.get(), gcmTokenObservableGeneratorProvider.get(), manifestValidatorProvider.get());
  }

  public static GcmManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<GcmTokenObservableGenerator> gcmTokenObservableGeneratorProvider,
      Provider<ManifestValidator> manifestValidatorProvider) {
    return new GcmManagerImpl_Factory(contextProvider, appSettingsProvider, userSettingsProvider, gcmTokenObservableGeneratorProvider, manifestValidatorProvider);
  }

  public static GcmManagerImpl newInstance(Context context, AppSettings appSettings,
      UserSettings userSettings, GcmTokenObservableGenerator tokenObservableGenerator,
      Object manifestValidator) {
    // The validator arrives typed as Object and is cast here, so anything other than a
    // ManifestValidator throws ClassCastException at this point.
    return new GcmManagerImpl(context, appSettings, userSettings, tokenObservableGenerator, (ManifestValidator) manifestValidator);
  }
}
