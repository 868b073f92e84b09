/*
 * Dagger factory that supplies FlavorFeatureResolver from DependencyResolverModule. Each get()
 * calls through to the module without caching, and the static helper rejects a null result.
 */
package com.taltatia.common;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DependencyResolverModule_ProvidesFlavorFeatureResolverFactory implements Factory<FlavorFeatureResolver> {
  private final DependencyResolverModule module;

  public DependencyResolverModule_ProvidesFlavorFeatureResolverFactory(DependencyResolverModule module) {
    this.module = module;
  }

  @Override
  public FlavorFeatureResolver get() {
    return providesFlavorFeatureResolver(module);
  }

  public static DependencyResolverModule_ProvidesFlavorFeatureResolverFactory create(DependencyResolverModule module) {
    return new DependencyResolverModule_ProvidesFlavorFeatureResolverFactory(module);
  }

  public static FlavorFeatureResolver providesFlavorFeatureResolver(DependencyResolverModule instance) {
    FlavorFeatureResolver resolver = instance.providesFlavorFeatureResolver();
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    Preconditions.checkNotNull(resolver, "Cannot return null from a non-@Nullable @Provides method");
    return resolver;
  }
}
