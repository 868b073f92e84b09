/*
 * Builds ShelfBlogNetworkModelMapper objects for Dagger from one ImageUrlMapper: the factory holds
 * a provider, get() asks it for a value, and newInstance passes that value to the constructor.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfBlogNetworkModelMapper_Factory implements Factory<ShelfBlogNetworkModelMapper> {
  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  public ShelfBlogNetworkModelMapper_Factory(Provider<ImageUrlMapper> imageUrlMapperProvider) {
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public ShelfBlogNetworkModelMapper get() {
    return newInstance(imageUrlMapperProvider.get());
  }

  /**
   * Returns a fresh factory per call; to build a mapper without providers, call newInstance
   * instead.
   */
  public static ShelfBlogNetworkModelMapper_Factory create(
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    return new ShelfBlogNetworkModelMapper_Factory(imageUrlMapperProvider);
  }

  public static ShelfBlogNetworkModelMapper newInstance(ImageUrlMapper imageUrlMapper) {
    return new ShelfBlogNetworkModelMapper(imageUrlMapper);
  }
}
