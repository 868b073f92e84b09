/*
 * Dagger factory for PositionMapper, which needs no dependencies; every get() call returns a new
 * mapper.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper;

import dagger.internal.Factory;

public final class PositionMapper_Factory implements Factory<PositionMapper> {
  @Override
  public PositionMapper get() {
    return newInstance();
  }

  public static PositionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PositionMapper newInstance() {
    return new PositionMapper();
  }

  /**
   * The single factory instance is created lazily when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final PositionMapper_Factory INSTANCE = new PositionMapper_Factory();
  }
}
