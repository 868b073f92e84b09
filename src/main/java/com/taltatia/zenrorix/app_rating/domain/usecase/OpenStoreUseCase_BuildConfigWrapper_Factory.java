/*
 * Dagger factory for the BuildConfigWrapper nested in OpenStoreUseCase. The wrapper takes no
 * dependencies, so one shared factory instance serves every caller.
 */
package com.taltatia.zenrorix.app_rating.domain.usecase;

import dagger.internal.Factory;

public final class OpenStoreUseCase_BuildConfigWrapper_Factory
    implements Factory<OpenStoreUseCase.BuildConfigWrapper> {
  @Override
  public OpenStoreUseCase.BuildConfigWrapper get() {
    // Each call creates a new wrapper; only the factory itself is shared.
    return newInstance();
  }

  public static OpenStoreUseCase_BuildConfigWrapper_Factory create() {
    // The JVM initializes InstanceHolder once, on first access, so the factory is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static OpenStoreUseCase.BuildConfigWrapper newInstance() {
    return new OpenStoreUseCase.BuildConfigWrapper();
  }

  private static final class InstanceHolder {
    private static final OpenStoreUseCase_BuildConfigWrapper_Factory INSTANCE =
        new OpenStoreUseCase_BuildConfigWrapper_Factory();
  }
}
