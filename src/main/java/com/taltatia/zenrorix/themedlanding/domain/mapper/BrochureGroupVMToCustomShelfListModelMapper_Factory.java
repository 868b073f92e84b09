/*
 * Creates BrochureGroupVMToCustomShelfListModelMapper instances from a ValidityFormatter provider
 * and a BrochureViewStatsSettings provider. create only stores the two providers. get resolves
 * them and passes the results to newInstance, which calls the mapper's constructor. newInstance
 * can also be called directly with ready-made dependencies.
 */
package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureGroupVMToCustomShelfListModelMapper_Factory implements Factory<BrochureGroupVMToCustomShelfListModelMapper> {
  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public BrochureGroupVMToCustomShelfListModelMapper_Factory(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    this.validityFormatterProvider = validityFormatterProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  @Override
  public BrochureGroupVMToCustomShelfListModelMapper get() {
    // Every call reads both providers again and builds a new mapper. This factory keeps no
    // mapper.
    return newInstance(validityFormatterProvider.get(), brochureViewStatsSettingsProvider.get());
  }

  /**
   * Resolves nothing; the providers are first read when get is called.
   */
  public static BrochureGroupVMToCustomShelfListModelMapper_Factory create(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {
    return new BrochureGroupVMToCustomShelfListModelMapper_Factory(validityFormatterProvider, brochureViewStatsSettingsProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers entirely.
   */
  public static BrochureGroupVMToCustomShelfListModelMapper newInstance(
      ValidityFormatter validityFormatter, BrochureViewStatsSettings brochureViewStatsSettings) {
    return new BrochureGroupVMToCustomShelfListModelMapper(validityFormatter, brochureViewStatsSettings);
  }
}
