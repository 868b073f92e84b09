/*
 * Dagger factory for BrochuresManagerImpl, holding providers for the location helper, network
 * connector, view-stats settings and brochure parser. Each get call reads all four providers in
 * that order and hands the values to newInstance, which calls the constructor. The constructor and
 * create only store the providers.
 */
package com.taltatia.common.brochures;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.utils.BrochureViewStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochuresManagerImpl_Factory implements Factory<BrochuresManagerImpl> {
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<NetworkConnector> connectorProvider;
  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;
  /**
   * Typed by the BrochureParser interface, so the manager receives whatever binding is registered
   * for that interface rather than the implementation class.
   */
  private final Provider<BrochureParser> brochureParserProvider;

  public BrochuresManagerImpl_Factory(
      Provider<LocationHelper> locationHelperProvider,
      Provider<NetworkConnector> connectorProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<BrochureParser> brochureParserProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.connectorProvider = connectorProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.brochureParserProvider = brochureParserProvider;
  }

  @Override
  public BrochuresManagerImpl get() {
    // The argument order must match the BrochuresManagerImpl constructor. No instance is cached,
    // so each call builds a new manager.
    return newInstance(locationHelperProvider.get(), connectorProvider.get(), brochureViewStatsSettingsProvider.get(), brochureParserProvider.get());
  }

  public static BrochuresManagerImpl_Factory create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<NetworkConnector> connectorProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<BrochureParser> brochureParserProvider) {
    return new BrochuresManagerImpl_Factory(locationHelperProvider, connectorProvider, brochureViewStatsSettingsProvider, brochureParserProvider);
  }

  public static BrochuresManagerImpl newInstance(LocationHelper locationHelper,
      NetworkConnector connector, BrochureViewStatsSettings brochureViewStatsSettings,
      BrochureParser brochureParser) {
    return new BrochuresManagerImpl(locationHelper, connector, brochureViewStatsSettings, brochureParser);
  }
}
