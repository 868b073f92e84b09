/*
 * Supplies BottomNavigationEventBusImpl with no dependencies. get builds a new bus on every call,
 * while create always returns one shared factory.
 */
package com.taltatia.zenrorix.navigation.home;

import dagger.internal.Factory;

public final class BottomNavigationEventBusImpl_Factory implements Factory<BottomNavigationEventBusImpl> {
  @Override
  public BottomNavigationEventBusImpl get() {
    return newInstance();
  }

  public static BottomNavigationEventBusImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomNavigationEventBusImpl newInstance() {
    return new BottomNavigationEventBusImpl();
  }

  /**
   * The holder class is loaded only on the first create call, so the shared factory is built
   * lazily and once, guarded by class initialisation.
   */
  private static final class InstanceHolder {
    private static final BottomNavigationEventBusImpl_Factory INSTANCE = new BottomNavigationEventBusImpl_Factory();
  }
}
