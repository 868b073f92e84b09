/*
 * Dagger factory that supplies Context by asking ApplicationModule for it; the module returns the
 * stored Application, so this factory and the Application factory give the same object.
 */
package com.taltatia.common.dependency_injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }

  /**
   * If the module was built with null, this throws NullPointerException with the fixed message.
   */
  public static Context providesContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
