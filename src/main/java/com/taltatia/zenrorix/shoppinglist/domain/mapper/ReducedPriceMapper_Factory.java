package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import dagger.internal.Factory;

import k.a.a;

/**
 * Each get() builds a new ReducedPriceMapper around originalPriceMapperProvider.get(), so it
 * receives whatever that provider yields at call time.
 */
public final class ReducedPriceMapper_Factory implements Factory<ReducedPriceMapper> {
  private final a<OriginalPriceMapper> originalPriceMapperProvider;

  public ReducedPriceMapper_Factory(a<OriginalPriceMapper> originalPriceMapperProvider) {
    this.originalPriceMapperProvider = originalPriceMapperProvider;
  }

  @Override
  public ReducedPriceMapper get() {
    return newInstance(originalPriceMapperProvider.get());
  }

  public static ReducedPriceMapper_Factory create(a<OriginalPriceMapper> originalPriceMapperProvider) {
    return new ReducedPriceMapper_Factory(originalPriceMapperProvider);
  }

  /**
   * Takes the OriginalPriceMapper directly, without the provider.
   */
  public static ReducedPriceMapper newInstance(OriginalPriceMapper originalPriceMapper) {
    return new ReducedPriceMapper(originalPriceMapper);
  }
}
