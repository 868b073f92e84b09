/*
 * Builds dependency-free ShelfDornetecNetworkModelMapper objects; each get() makes a new one
 * through newInstance.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper;

import dagger.internal.Factory;

public final class ShelfDornetecNetworkModelMapper_Factory implements Factory<ShelfDornetecNetworkModelMapper> {
  @Override
  public ShelfDornetecNetworkModelMapper get() {
    return newInstance();
  }

  public static ShelfDornetecNetworkModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelfDornetecNetworkModelMapper newInstance() {
    return new ShelfDornetecNetworkModelMapper();
  }

  /**
   * The JVM initializes INSTANCE once, the first time create() touches this class, so every
   * create() call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final ShelfDornetecNetworkModelMapper_Factory INSTANCE = new ShelfDornetecNetworkModelMapper_Factory();
  }
}
