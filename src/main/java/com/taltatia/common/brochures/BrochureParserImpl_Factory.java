/*
 * Dagger factory for BrochureParserImpl. It holds one provider per constructor dependency, and on
 * each get call it reads each provider and passes the values to the package-private constructor
 * through newInstance.
 */
package com.taltatia.common.brochures;

import android.content.Context;

import com.taltatia.common.location.LocationFormatterContract;
import com.taltatia.common.utils.BrochureViewStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureParserImpl_Factory implements Factory<BrochureParserImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;
  private final Provider<LocationFormatterContract> locationFormatterProvider;

  public BrochureParserImpl_Factory(
      Provider<Context> contextProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<LocationFormatterContract> locationFormatterProvider) {
    this.contextProvider = contextProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.locationFormatterProvider = locationFormatterProvider;
  }

  @Override
  public BrochureParserImpl get() {
    // Nothing is cached here, so every get builds a new parser; the providers are read in
    // constructor-argument order.
    return newInstance(contextProvider.get(), brochureViewStatsSettingsProvider.get(), locationFormatterProvider.get());
  }

  public static BrochureParserImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<LocationFormatterContract> locationFormatterProvider) {
    return new BrochureParserImpl_Factory(contextProvider, brochureViewStatsSettingsProvider, locationFormatterProvider);
  }

  /**
   * Static entry point that builds the parser directly from ready values, bypassing the providers.
   */
  public static BrochureParserImpl newInstance(Context context,
      BrochureViewStatsSettings brochureViewStatsSettings,
      LocationFormatterContract locationFormatter) {
    return new BrochureParserImpl(context, brochureViewStatsSettings, locationFormatter);
  }
}
