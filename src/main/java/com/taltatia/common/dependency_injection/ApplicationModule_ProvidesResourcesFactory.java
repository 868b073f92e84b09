/*
 * Dagger factory that hands out the stored Application's Resources object through
 * ApplicationModule, the same source the module's own resource-reading methods use.
 */
package com.taltatia.common.dependency_injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static ApplicationModule_ProvidesResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesResourcesFactory(module);
  }

  /**
   * Needs the module's Application to be set; if null is stored, the module call throws
   * NullPointerException before the check runs.
   */
  public static Resources providesResources(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesResources(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
