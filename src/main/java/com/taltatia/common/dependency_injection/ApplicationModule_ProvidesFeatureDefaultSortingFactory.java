/*
 * Dagger factory for the default sorting integer that ApplicationModule reads from an integer
 * resource; get delegates to the static helper, which rejects null.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFeatureDefaultSortingFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFeatureDefaultSortingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesFeatureDefaultSorting(module);
  }

  public static ApplicationModule_ProvidesFeatureDefaultSortingFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesFeatureDefaultSortingFactory(module);
  }

  /**
   * A missing resource surfaces here as Resources.NotFoundException from the module call, before
   * the null check runs.
   */
  public static Integer providesFeatureDefaultSorting(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesFeatureDefaultSorting(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
