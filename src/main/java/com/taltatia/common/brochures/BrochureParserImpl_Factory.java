package com.taltatia.common.brochures;

import android.content.Context;

import com.taltatia.common.location.LocationFormatterContract;
import com.taltatia.common.utils.BrochureViewStatsSettings;

import i.d.d;

import k.a.a;

/**
 * Builds BrochureParserImpl from providers. It sits in the same package because that constructor
 * is package-private.
 */
public final class BrochureParserImpl_Factory implements d<BrochureParserImpl> {
  private final a<Context> contextProvider;
  private final a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;
  private final a<LocationFormatterContract> locationFormatterProvider;

  public BrochureParserImpl_Factory(
      a<Context> contextProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<LocationFormatterContract> locationFormatterProvider) {
    this.contextProvider = contextProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.locationFormatterProvider = locationFormatterProvider;
  }

  @Override
  public BrochureParserImpl get() {
    return newInstance(contextProvider.get(), brochureViewStatsSettingsProvider.get(), locationFormatterProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get().
   */
  public static BrochureParserImpl_Factory create(
      a<Context> contextProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<LocationFormatterContract> locationFormatterProvider) {
    return new BrochureParserImpl_Factory(contextProvider, brochureViewStatsSettingsProvider, locationFormatterProvider);
  }

  public static BrochureParserImpl newInstance(Context context,
      BrochureViewStatsSettings brochureViewStatsSettings,
      LocationFormatterContract locationFormatter) {
    return new BrochureParserImpl(context, brochureViewStatsSettings, locationFormatter);
  }
}
