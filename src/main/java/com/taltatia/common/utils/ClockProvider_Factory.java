/*
 * Supplies new ClockProvider objects. create returns one shared factory instance, and each get
 * call makes a fresh ClockProvider.
 */
package com.taltatia.common.utils;

import dagger.internal.Factory;

public final class ClockProvider_Factory implements Factory<ClockProvider> {
  private static final ClockProvider_Factory INSTANCE = new ClockProvider_Factory();

  public static ClockProvider_Factory create() {
    return INSTANCE;
  }

  @Override
  public ClockProvider get() {  
    return newInstance();
  }

  public static ClockProvider newInstance() {
    return new ClockProvider();
  }
}
