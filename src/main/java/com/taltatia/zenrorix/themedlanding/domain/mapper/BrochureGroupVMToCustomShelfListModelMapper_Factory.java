package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.repository.brochures.ImageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider field per mapper dependency and passes their values to the mapper
 * constructor.
 */
public final class BrochureGroupVMToCustomShelfListModelMapper_Factory implements Factory<BrochureGroupVMToCustomShelfListModelMapper> {
  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  public BrochureGroupVMToCustomShelfListModelMapper_Factory(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<ImageMapper> imageMapperProvider) {
    this.validityFormatterProvider = validityFormatterProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public BrochureGroupVMToCustomShelfListModelMapper get() {
    // Every call reads all three providers again and builds a new mapper. This factory keeps no
    // mapper.
    return newInstance(validityFormatterProvider.get(), brochureViewStatsSettingsProvider.get(), imageMapperProvider.get());
  }

  public static BrochureGroupVMToCustomShelfListModelMapper_Factory create(
      Provider<ValidityFormatter> validityFormatterProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<ImageMapper> imageMapperProvider) {
    // Each call returns a new factory wrapping the given providers.
    return new BrochureGroupVMToCustomShelfListModelMapper_Factory(validityFormatterProvider, brochureViewStatsSettingsProvider, imageMapperProvider);
  }

  public static BrochureGroupVMToCustomShelfListModelMapper newInstance(
      ValidityFormatter validityFormatter, BrochureViewStatsSettings brochureViewStatsSettings,
      ImageMapper imageMapper) {
    // Builds a mapper straight from ready dependencies, without going through any provider.
    return new BrochureGroupVMToCustomShelfListModelMapper(validityFormatter, brochureViewStatsSettings, imageMapper);
  }
}
