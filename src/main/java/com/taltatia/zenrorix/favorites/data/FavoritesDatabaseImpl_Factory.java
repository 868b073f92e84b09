/*
 * Dagger factory that builds FavoritesDatabaseImpl from a Context and BrochureViewStatsSettings.
 * get() asks each provider again on every call, so each call makes a new instance. The static
 * newInstance builds one directly from ready values without providers.
 */
package com.taltatia.zenrorix.favorites.data;

import android.content.Context;

import com.taltatia.common.utils.BrochureViewStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesDatabaseImpl_Factory implements Factory<FavoritesDatabaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public FavoritesDatabaseImpl_Factory(Provider<Context> contextProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    this.contextProvider = contextProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  @Override
  public FavoritesDatabaseImpl get() {
    // Reads both providers at call time, not at construction.
    return newInstance(contextProvider.get(), brochureViewStatsSettingsProvider.get());
  }

  public static FavoritesDatabaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    return new FavoritesDatabaseImpl_Factory(contextProvider, brochureViewStatsSettingsProvider);
  }

  public static FavoritesDatabaseImpl newInstance(Context context,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    return new FavoritesDatabaseImpl(context, brochureViewStatsSettings);
  }
}
