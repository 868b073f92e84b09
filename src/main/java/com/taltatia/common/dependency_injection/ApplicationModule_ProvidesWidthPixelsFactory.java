/*
 * Dagger factory for the display width in pixels; ApplicationModule reads it from the system-level
 * Resources, so unlike the other resource bindings this value does not go through the stored
 * Application.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesWidthPixelsFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesWidthPixelsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesWidthPixels(module);
  }

  public static ApplicationModule_ProvidesWidthPixelsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesWidthPixelsFactory(module);
  }

  /**
   * The module instance is used only to make the call; its static Application field plays no part
   * in this value.
   */
  public static Integer providesWidthPixels(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesWidthPixels(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
