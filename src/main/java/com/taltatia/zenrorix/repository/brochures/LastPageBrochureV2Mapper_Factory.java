/*
 * Supplies LastPageBrochureV2Mapper with an ImageMapper and a preview size string, the same two
 * inputs the similar-brochure mapper takes, fetched anew from their providers on each get().
 */
package com.taltatia.zenrorix.repository.brochures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastPageBrochureV2Mapper_Factory implements Factory<LastPageBrochureV2Mapper> {
  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<String> previewSizeProvider;

  public LastPageBrochureV2Mapper_Factory(Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider) {
    this.imageMapperProvider = imageMapperProvider;
    this.previewSizeProvider = previewSizeProvider;
  }

  public static LastPageBrochureV2Mapper_Factory create(Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider) {
    return new LastPageBrochureV2Mapper_Factory(imageMapperProvider, previewSizeProvider);
  }

  /**
   * Arguments go to the constructor in this order; the two parameters differ in type, so a swap
   * would not compile.
   */
  public static LastPageBrochureV2Mapper newInstance(ImageMapper imageMapper,
      String previewSize) {
    return new LastPageBrochureV2Mapper(imageMapper, previewSize);
  }

  @Override
  public LastPageBrochureV2Mapper get() {
    return newInstance(imageMapperProvider.get(), previewSizeProvider.get());
  }
}
