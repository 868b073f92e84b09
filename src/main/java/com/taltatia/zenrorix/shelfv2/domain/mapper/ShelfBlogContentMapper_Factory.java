/*
 * Dagger factory for ShelfBlogContentMapper: get() reads an ImageUrlMapper from the stored
 * provider and passes it to newInstance, which calls the constructor and can also be used directly
 * by callers already holding an ImageUrlMapper.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfBlogContentMapper_Factory implements Factory<ShelfBlogContentMapper> {
  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  public ShelfBlogContentMapper_Factory(Provider<ImageUrlMapper> imageUrlMapperProvider) {
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public ShelfBlogContentMapper get() {
    // A new mapper is built on every call, and the provider is asked each time.
    return newInstance(imageUrlMapperProvider.get());
  }

  public static ShelfBlogContentMapper_Factory create(
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    return new ShelfBlogContentMapper_Factory(imageUrlMapperProvider);
  }

  public static ShelfBlogContentMapper newInstance(ImageUrlMapper imageUrlMapper) {
    return new ShelfBlogContentMapper(imageUrlMapper);
  }
}
