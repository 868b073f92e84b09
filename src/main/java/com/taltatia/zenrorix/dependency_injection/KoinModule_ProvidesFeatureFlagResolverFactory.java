/*
 * Bridges KoinModule to Dagger for FeatureFlagResolver. get() delegates to the static
 * providesFeatureFlagResolver, which also works with any KoinModule passed in directly.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.ab_test.FeatureFlagResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no FeatureFlagResolver itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesFeatureFlagResolverFactory implements Factory<FeatureFlagResolver> {
  private final KoinModule module;

  public KoinModule_ProvidesFeatureFlagResolverFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesFeatureFlagResolverFactory create(KoinModule module) {
    return new KoinModule_ProvidesFeatureFlagResolverFactory(module);
  }

  public static FeatureFlagResolver providesFeatureFlagResolver(KoinModule instance) {
    // Rejects a null from the module with the non-@Nullable message, so a missing resolver fails
    // where it is provided, not where it is used.
    return Preconditions.checkNotNull(instance.providesFeatureFlagResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureFlagResolver get() {
    return providesFeatureFlagResolver(module);
  }
}
