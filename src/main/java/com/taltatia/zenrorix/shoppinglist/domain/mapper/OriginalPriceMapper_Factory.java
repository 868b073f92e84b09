/*
 * Dagger factory for OriginalPriceMapper, which needs no dependencies; get() returns a new mapper
 * on every call.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import dagger.internal.Factory;

public final class OriginalPriceMapper_Factory implements Factory<OriginalPriceMapper> {
  @Override
  public OriginalPriceMapper get() {
    return newInstance();
  }

  public static OriginalPriceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OriginalPriceMapper newInstance() {
    return new OriginalPriceMapper();
  }

  /**
   * The holder class creates the one shared factory on the first call to create(), and class
   * initialization ensures only one is ever made.
   */
  private static final class InstanceHolder {
    private static final OriginalPriceMapper_Factory INSTANCE = new OriginalPriceMapper_Factory();
  }
}
