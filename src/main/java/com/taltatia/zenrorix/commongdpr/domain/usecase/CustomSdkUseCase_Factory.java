/*
 * Supplies CustomSdkUseCase instances, which need no dependencies. create() always returns one
 * shared factory, while get() builds a new use case each time.
 */
package com.taltatia.zenrorix.commongdpr.domain.usecase;

import dagger.internal.Factory;

public final class CustomSdkUseCase_Factory implements Factory<CustomSdkUseCase> {
  @Override
  public CustomSdkUseCase get() {
    return newInstance();
  }

  public static CustomSdkUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomSdkUseCase newInstance() {
    return new CustomSdkUseCase();
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CustomSdkUseCase_Factory INSTANCE = new CustomSdkUseCase_Factory();
  }
}
