package com.taltatia.zenrorix.repository.scoring;

import com.taltatia.settings.AppSettings;

import i.d.d;

import k.a.a;

public final class ScoringModelRepositoryImpl_Factory
    implements d<ScoringModelRepositoryImpl> {
  private final a<AppSettings> appSettingsProvider;

  public ScoringModelRepositoryImpl_Factory(a<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ScoringModelRepositoryImpl get() {
    // Builds a new repository on each call, wrapping whatever settings the provider field returns
    // at that moment.
    return newInstance(appSettingsProvider.get());
  }

  /**
   * Each call makes a separate factory.
   */
  public static ScoringModelRepositoryImpl_Factory create(
      a<AppSettings> appSettingsProvider) {
    return new ScoringModelRepositoryImpl_Factory(appSettingsProvider);
  }

  public static ScoringModelRepositoryImpl newInstance(AppSettings appSettings) {
    return new ScoringModelRepositoryImpl(appSettings);
  }
}
