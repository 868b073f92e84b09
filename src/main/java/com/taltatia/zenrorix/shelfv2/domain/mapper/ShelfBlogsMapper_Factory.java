/*
 * Provides ShelfBlogsMapper objects for Dagger, wiring in a ShelfBlogNetworkModelMapper: get()
 * fetches one from the held provider and newInstance passes it to the constructor.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfBlogsMapper_Factory implements Factory<ShelfBlogsMapper> {
  /**
   * The field says content mapper, but its type is ShelfBlogNetworkModelMapper, and that type is
   * what ShelfBlogsMapper's constructor takes.
   */
  private final Provider<ShelfBlogNetworkModelMapper> shelfBlogContentMapperProvider;

  public ShelfBlogsMapper_Factory(
      Provider<ShelfBlogNetworkModelMapper> shelfBlogContentMapperProvider) {
    this.shelfBlogContentMapperProvider = shelfBlogContentMapperProvider;
  }

  @Override
  public ShelfBlogsMapper get() {
    return newInstance(shelfBlogContentMapperProvider.get());
  }

  public static ShelfBlogsMapper_Factory create(
      Provider<ShelfBlogNetworkModelMapper> shelfBlogContentMapperProvider) {
    return new ShelfBlogsMapper_Factory(shelfBlogContentMapperProvider);
  }

  public static ShelfBlogsMapper newInstance(
      ShelfBlogNetworkModelMapper shelfBlogContentMapper) {
    return new ShelfBlogsMapper(shelfBlogContentMapper);
  }
}
