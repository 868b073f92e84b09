/*
 * Dagger factory for the preview size string that ApplicationModule reads from a string resource;
 * each get reads through the module and rejects null with NullPointerException.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesPreviewSizeFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPreviewSizeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesPreviewSize(module);
  }

  public static ApplicationModule_ProvidesPreviewSizeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPreviewSizeFactory(module);
  }

  /**
   * Resources.getString does not return null, so a failure here comes from a missing resource, as
   * Resources.NotFoundException.
   */
  public static String providesPreviewSize(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesPreviewSize(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
