/*
 * Dagger factory that builds a ReducedPriceMapper on top of an OriginalPriceMapper, which it takes
 * from its provider on each get(). Whether that dependency is new or shared depends on the
 * provider.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReducedPriceMapper_Factory implements Factory<ReducedPriceMapper> {
  private final Provider<OriginalPriceMapper> originalPriceMapperProvider;

  public ReducedPriceMapper_Factory(Provider<OriginalPriceMapper> originalPriceMapperProvider) {
    this.originalPriceMapperProvider = originalPriceMapperProvider;
  }

  @Override
  public ReducedPriceMapper get() {
    return newInstance(originalPriceMapperProvider.get());
  }

  public static ReducedPriceMapper_Factory create(Provider<OriginalPriceMapper> originalPriceMapperProvider) {
    return new ReducedPriceMapper_Factory(originalPriceMapperProvider);
  }

  /**
   * This static path lets callers pass an OriginalPriceMapper directly instead of going through
   * the provider.
   */
  public static ReducedPriceMapper newInstance(OriginalPriceMapper originalPriceMapper) {
    return new ReducedPriceMapper(originalPriceMapper);
  }
}
