/*
 * Supplies LoyaltyProgramsContract.Interactor to Dagger. Each get asks its Provider for a
 * LoyaltyProgramsInteractor and routes it through the module's provideAvailableProgramsInteractor.
 * The static provide method also serves callers that already hold an instance, and it rejects a
 * null result with a NullPointerException carrying the fixed message.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsContract;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory
    implements
        Factory<LoyaltyProgramsContract.Interactor> {
  private final LoyaltyCardsModule module;

  private final Provider<LoyaltyProgramsInteractor> implProvider;

  public LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory(
      LoyaltyCardsModule module,
      Provider<LoyaltyProgramsInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoyaltyProgramsContract.Interactor get() {
    // Calling implProvider.get on every request means instance sharing depends only on how that
    // provider is scoped.
    return provideAvailableProgramsInteractor(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory create(
      LoyaltyCardsModule module,
      Provider<LoyaltyProgramsInteractor> implProvider) {
    return new LoyaltyCardsModule_ProvideAvailableProgramsInteractorFactory(module, implProvider);
  }

  public static LoyaltyProgramsContract.Interactor provideAvailableProgramsInteractor(
      LoyaltyCardsModule module,
      LoyaltyProgramsInteractor impl) {
    return Preconditions.checkNotNull(
        module.provideAvailableProgramsInteractor(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
