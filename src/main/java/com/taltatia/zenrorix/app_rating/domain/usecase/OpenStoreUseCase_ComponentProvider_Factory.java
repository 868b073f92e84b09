/*
 * Supplies OpenStoreUseCase.ComponentProvider objects to Dagger, building a new one from the
 * no-argument constructor on every get call.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase;

import dagger.internal.Factory;

public final class OpenStoreUseCase_ComponentProvider_Factory
    implements Factory<OpenStoreUseCase.ComponentProvider> {
  @Override
  public OpenStoreUseCase.ComponentProvider get() {
    return newInstance();
  }

  public static OpenStoreUseCase_ComponentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenStoreUseCase.ComponentProvider newInstance() {
    return new OpenStoreUseCase.ComponentProvider();
  }

  /**
   * INSTANCE is created when this holder class is first touched, which is the first create call,
   * and every later create returns that same factory.
   */
  private static final class InstanceHolder {
    private static final OpenStoreUseCase_ComponentProvider_Factory INSTANCE = new OpenStoreUseCase_ComponentProvider_Factory();
  }
}
