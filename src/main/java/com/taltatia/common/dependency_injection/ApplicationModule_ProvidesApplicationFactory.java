/*
 * Dagger factory returning the Application held by ApplicationModule; get goes through the static
 * helper, so a null from the module fails at once with NullPointerException instead of reaching an
 * injection site.
 */
package com.taltatia.common.dependency_injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  /**
   * The module's field is static, so any module instance yields the most recently stored
   * Application.
   */
  public static Application providesApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
