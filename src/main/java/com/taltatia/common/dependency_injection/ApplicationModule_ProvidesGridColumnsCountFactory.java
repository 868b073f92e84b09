/*
 * Dagger factory for the grid column count; each get calls ApplicationModule, which rereads the
 * integer resource, and because that binding has no scope annotation, every injection of it takes
 * this path again.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesGridColumnsCountFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGridColumnsCountFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesGridColumnsCount(module);
  }

  public static ApplicationModule_ProvidesGridColumnsCountFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGridColumnsCountFactory(module);
  }

  /**
   * The boxed resource value is never null, so the check only enforces the module method's
   * contract.
   */
  public static Integer providesGridColumnsCount(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesGridColumnsCount(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
