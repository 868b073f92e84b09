/*
 * Builds DaldaBexSimilarBrochureV2Mapper from an ImageMapper and a preview size string, resolving
 * both providers on every get() and passing them to newInstance.
 */
package com.taltatia.zenrorix.repository.brochures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaldaBexSimilarBrochureV2Mapper_Factory implements Factory<DaldaBexSimilarBrochureV2Mapper> {
  private final Provider<ImageMapper> imageMapperProvider;

  /**
   * A plain String binding that nothing here checks, so a null or empty value reaches the mapper's
   * constructor as is; the binding that supplies it decides which string arrives.
   */
  private final Provider<String> previewSizeProvider;

  public DaldaBexSimilarBrochureV2Mapper_Factory(Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider) {
    this.imageMapperProvider = imageMapperProvider;
    this.previewSizeProvider = previewSizeProvider;
  }

  public static DaldaBexSimilarBrochureV2Mapper_Factory create(
      Provider<ImageMapper> imageMapperProvider, Provider<String> previewSizeProvider) {
    return new DaldaBexSimilarBrochureV2Mapper_Factory(imageMapperProvider, previewSizeProvider);
  }

  public static DaldaBexSimilarBrochureV2Mapper newInstance(ImageMapper imageMapper,
      String previewSize) {
    return new DaldaBexSimilarBrochureV2Mapper(imageMapper, previewSize);
  }

  @Override
  public DaldaBexSimilarBrochureV2Mapper get() {
    return newInstance(imageMapperProvider.get(), previewSizeProvider.get());
  }
}
