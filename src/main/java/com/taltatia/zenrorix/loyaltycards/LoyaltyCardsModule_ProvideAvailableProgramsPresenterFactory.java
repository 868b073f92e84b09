/*
 * Supplies LoyaltyProgramsContract.Presenter by pulling a LoyaltyProgramsPresenter from
 * implProvider and passing it through the module's provideAvailableProgramsPresenter. create and
 * the constructor build the same object; the static provide method can also be called directly
 * with an existing presenter.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsContract;
import com.taltatia.zenrorix.loyaltycards.add.list.LoyaltyProgramsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory
    implements
        Factory<LoyaltyProgramsContract.Presenter> {
  private final LoyaltyCardsModule module;

  private final Provider<LoyaltyProgramsPresenter> implProvider;

  public LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory(
      LoyaltyCardsModule module,
      Provider<LoyaltyProgramsPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoyaltyProgramsContract.Presenter get() {
    // No caching happens here, so each get asks implProvider again for a presenter.
    return provideAvailableProgramsPresenter(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory create(
      LoyaltyCardsModule module,
      Provider<LoyaltyProgramsPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideAvailableProgramsPresenterFactory(module, implProvider);
  }

  public static LoyaltyProgramsContract.Presenter provideAvailableProgramsPresenter(
      LoyaltyCardsModule module,
      LoyaltyProgramsPresenter impl) {
    // checkNotNull throws if the module method ever returns null, because its binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideAvailableProgramsPresenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
