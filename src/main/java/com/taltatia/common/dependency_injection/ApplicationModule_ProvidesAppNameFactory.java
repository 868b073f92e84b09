/*
 * Shared factory for the application name; the module method is static, so the factory holds no
 * module instance and one factory instance serves every caller.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAppNameFactory implements Factory<String> {
  @Override
  public String get() {
    return providesAppName();
  }

  public static ApplicationModule_ProvidesAppNameFactory create() {
    // InstanceHolder is loaded on first access, so class initialization creates the single
    // instance lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String providesAppName() {
    return Preconditions.checkNotNull(ApplicationModule.providesAppName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_ProvidesAppNameFactory INSTANCE = new ApplicationModule_ProvidesAppNameFactory();
  }
}
