/*
 * Dagger factory that creates `ScoringModelRepositoryImpl` instances from an `AppSettings`
 * provider. A new repository and a fresh `AppSettings` lookup happen on every `get()`.
 */
package com.taltatia.zenrorix.repository.scoring;

import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoringModelRepositoryImpl_Factory
    implements Factory<ScoringModelRepositoryImpl> {
  private final Provider<AppSettings> appSettingsProvider;

  public ScoringModelRepositoryImpl_Factory(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ScoringModelRepositoryImpl get() {
    // The provider is asked for a value on each call, not once when the factory is constructed.
    return newInstance(appSettingsProvider.get());
  }

  public static ScoringModelRepositoryImpl_Factory create(
      Provider<AppSettings> appSettingsProvider) {
    return new ScoringModelRepositoryImpl_Factory(appSettingsProvider);
  }

  public static ScoringModelRepositoryImpl newInstance(AppSettings appSettings) {
    return new ScoringModelRepositoryImpl(appSettings);
  }
}
