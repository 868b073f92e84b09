package com.taltatia.common.brochures;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.utils.BrochureViewStatsSettings;

import i.d.d;

import k.a.a;

/**
 * Builds BrochuresManagerImpl from four providers. The parser is requested through the
 * BrochureParser interface, so whatever binding supplies it is used.
 */
public final class BrochuresManagerImpl_Factory implements d<BrochuresManagerImpl> {
  private final a<LocationHelper> locationHelperProvider;
  private final a<NetworkConnector> connectorProvider;
  private final a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;
  private final a<BrochureParser> brochureParserProvider;

  public BrochuresManagerImpl_Factory(
      a<LocationHelper> locationHelperProvider,
      a<NetworkConnector> connectorProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<BrochureParser> brochureParserProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.connectorProvider = connectorProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.brochureParserProvider = brochureParserProvider;
  }

  @Override
  public BrochuresManagerImpl get() {
    return newInstance(locationHelperProvider.get(), connectorProvider.get(), brochureViewStatsSettingsProvider.get(), brochureParserProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get().
   */
  public static BrochuresManagerImpl_Factory create(
      a<LocationHelper> locationHelperProvider,
      a<NetworkConnector> connectorProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<BrochureParser> brochureParserProvider) {
    return new BrochuresManagerImpl_Factory(locationHelperProvider, connectorProvider, brochureViewStatsSettingsProvider, brochureParserProvider);
  }

  public static BrochuresManagerImpl newInstance(LocationHelper locationHelper,
      NetworkConnector connector, BrochureViewStatsSettings brochureViewStatsSettings,
      BrochureParser brochureParser) {
    return new BrochuresManagerImpl(locationHelper, connector, brochureViewStatsSettings, brochureParser);
  }
}
