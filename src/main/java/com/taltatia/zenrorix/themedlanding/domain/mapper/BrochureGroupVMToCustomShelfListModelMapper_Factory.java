package com.taltatia.zenrorix.themedlanding.domain.mapper;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.repository.brochures.ImageMapper;

import i.d.d;

import k.a.a;

/**
 * Holds one provider field per mapper dependency and passes their values to the mapper
 * constructor.
 */
public final class BrochureGroupVMToCustomShelfListModelMapper_Factory implements d<BrochureGroupVMToCustomShelfListModelMapper> {
  private final a<ValidityFormatter> validityFormatterProvider;

  private final a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final a<ImageMapper> imageMapperProvider;

  public BrochureGroupVMToCustomShelfListModelMapper_Factory(
      a<ValidityFormatter> validityFormatterProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<ImageMapper> imageMapperProvider) {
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
      a<ValidityFormatter> validityFormatterProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<ImageMapper> imageMapperProvider) {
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
