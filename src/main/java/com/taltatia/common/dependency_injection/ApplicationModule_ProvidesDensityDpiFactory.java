/*
 * Dagger factory for the screen density integer; each get asks ApplicationModule, which reads
 * densityDpi from the stored Application's display metrics, boxes it as Integer and passes it
 * through the null check.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesDensityDpiFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDensityDpiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesDensityDpi(module);
  }

  public static ApplicationModule_ProvidesDensityDpiFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDensityDpiFactory(module);
  }

  /**
   * Autoboxing means the module's value is never null, so this throws only when no Application is
   * stored, as a NullPointerException inside the module.
   */
  public static Integer providesDensityDpi(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesDensityDpi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
