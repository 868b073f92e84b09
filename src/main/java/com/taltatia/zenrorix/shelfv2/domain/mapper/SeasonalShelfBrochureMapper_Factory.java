/*
 * Dagger factory for SeasonalShelfBrochureMapper. It keeps two providers, and each get call reads
 * both providers and builds a new mapper, so no instance is cached here. newInstance lets a caller
 * build a mapper directly from the two values without providers.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import com.taltatia.zenrorix.repository.brochures.ImageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonalShelfBrochureMapper_Factory implements Factory<SeasonalShelfBrochureMapper> {
  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<String> previewSizeProvider;

  public SeasonalShelfBrochureMapper_Factory(Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider) {
    this.imageMapperProvider = imageMapperProvider;
    this.previewSizeProvider = previewSizeProvider;
  }

  @Override
  public SeasonalShelfBrochureMapper get() {
    // The image mapper is read first, then the preview size.
    return newInstance(imageMapperProvider.get(), previewSizeProvider.get());
  }

  public static SeasonalShelfBrochureMapper_Factory create(Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider) {
    return new SeasonalShelfBrochureMapper_Factory(imageMapperProvider, previewSizeProvider);
  }

  public static SeasonalShelfBrochureMapper newInstance(ImageMapper imageMapper,
      String previewSize) {
    return new SeasonalShelfBrochureMapper(imageMapper, previewSize);
  }
}
