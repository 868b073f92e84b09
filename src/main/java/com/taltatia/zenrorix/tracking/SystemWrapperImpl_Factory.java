/*
 * Dagger factory for SystemWrapperImpl: create() returns one shared factory made on first use by
 * InstanceHolder, and every get() constructs a fresh SystemWrapperImpl.
 */
package com.taltatia.zenrorix.tracking;

import dagger.internal.Factory;

public final class SystemWrapperImpl_Factory implements Factory<SystemWrapperImpl> {
  @Override
  public SystemWrapperImpl get() {
    return newInstance();
  }

  public static SystemWrapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemWrapperImpl newInstance() {
    return new SystemWrapperImpl();
  }

  private static final class InstanceHolder {
    private static final SystemWrapperImpl_Factory INSTANCE = new SystemWrapperImpl_Factory();
  }
}
