/*
 * Exposes KoinModule.providesLoyaltyProgramRepository as a Dagger Factory for
 * LoyaltyProgramRepository. Callers can also use the static method with a module they already
 * hold.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KoinModule_ProvidesLoyaltyProgramRepositoryFactory implements Factory<LoyaltyProgramRepository> {
  private final KoinModule module;

  public KoinModule_ProvidesLoyaltyProgramRepositoryFactory(KoinModule module) {
    this.module = module;
  }

  public static KoinModule_ProvidesLoyaltyProgramRepositoryFactory create(KoinModule module) {
    return new KoinModule_ProvidesLoyaltyProgramRepositoryFactory(module);
  }

  public static LoyaltyProgramRepository providesLoyaltyProgramRepository(KoinModule instance) {
    // A null repository from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesLoyaltyProgramRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoyaltyProgramRepository get() {
    // Delegates on each call; reuse of one repository instance depends on KoinModule, not on this
    // class.
    return providesLoyaltyProgramRepository(module);
  }
}
