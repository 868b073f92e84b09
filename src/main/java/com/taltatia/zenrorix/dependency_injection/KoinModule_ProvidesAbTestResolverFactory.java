/*
 * Lets the graph obtain an AbTestResolver by calling the held KoinModule's providesAbTestResolver
 * on each get(); nothing is cached in this class.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.ab_test.AbTestResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesAbTestResolverFactory implements Factory<AbTestResolver> {
  private final KoinModule module;

  public KoinModule_ProvidesAbTestResolverFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesAbTestResolverFactory create(KoinModule module) {
    return new KoinModule_ProvidesAbTestResolverFactory(module);
  }

  public static AbTestResolver providesAbTestResolver(KoinModule instance) {
    return Preconditions.checkNotNull(instance.providesAbTestResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AbTestResolver get() {
    return providesAbTestResolver(module);
  }
}
