/*
 * Supplies ProductResultToGroupedSearchSuggestionMapper, which needs no dependencies. create
 * always returns the same factory object, and get and newInstance each construct a fresh mapper.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper;

import dagger.internal.Factory;

public final class ProductResultToGroupedSearchSuggestionMapper_Factory implements Factory<ProductResultToGroupedSearchSuggestionMapper> {
  @Override
  public ProductResultToGroupedSearchSuggestionMapper get() {
    return newInstance();
  }

  public static ProductResultToGroupedSearchSuggestionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductResultToGroupedSearchSuggestionMapper newInstance() {
    return new ProductResultToGroupedSearchSuggestionMapper();
  }

  /**
   * The nested holder class is initialized only when create first reads INSTANCE, so the shared
   * factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final ProductResultToGroupedSearchSuggestionMapper_Factory INSTANCE = new ProductResultToGroupedSearchSuggestionMapper_Factory();
  }
}
