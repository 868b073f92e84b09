/*
 * Makes KoinModule.providesShoppingLocationRepository available as a
 * Factory<ShoppingLocationRepository>, null-checking each value.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no ShoppingLocationRepository itself. Every get() calls the module again.
 */
public final class KoinModule_ProvidesShoppingLocationRepositoryFactory implements Factory<ShoppingLocationRepository> {
  /**
   * Sole field, set at construction and read by every get().
   */
  private final KoinModule module;

  public KoinModule_ProvidesShoppingLocationRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesShoppingLocationRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesShoppingLocationRepositoryFactory(module);
  }

  public static ShoppingLocationRepository providesShoppingLocationRepository(KoinModule instance) {
    // Throws NullPointerException with the quoted message if the module returns null; else returns
    // that value.
    return Preconditions.checkNotNull(instance.providesShoppingLocationRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShoppingLocationRepository get() {
    // Uses the static helper so both paths share one rule.
    return providesShoppingLocationRepository(module);
  }
}
