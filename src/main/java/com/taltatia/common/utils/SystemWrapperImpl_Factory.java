/*
 * Supplies SystemWrapperImpl objects. create always returns the same factory instance, and each
 * get builds a new SystemWrapperImpl.
 */
package com.taltatia.common.utils;

import dagger.internal.Factory;

public final class SystemWrapperImpl_Factory implements Factory<SystemWrapperImpl> {
  private static final SystemWrapperImpl_Factory INSTANCE = new SystemWrapperImpl_Factory();

  public static SystemWrapperImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public SystemWrapperImpl get() {  
    return newInstance();
  }

  public static SystemWrapperImpl newInstance() {
    return new SystemWrapperImpl();
  }
}
