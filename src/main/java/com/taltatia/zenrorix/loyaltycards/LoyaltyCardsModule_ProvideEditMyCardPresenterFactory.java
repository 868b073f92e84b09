/*
 * Supplies EditMyCardContract.Presenter by fetching an EditMyCardPresenter from implProvider and
 * passing it through the module's provideEditMyCardPresenter. Both the module and the provider are
 * final fields set once in the constructor, which create wraps.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideEditMyCardPresenterFactory
    implements
        Factory<EditMyCardContract.Presenter> {
  private final LoyaltyCardsModule module;

  private final Provider<EditMyCardPresenter> implProvider;

  public LoyaltyCardsModule_ProvideEditMyCardPresenterFactory(
      LoyaltyCardsModule module,
      Provider<EditMyCardPresenter> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditMyCardContract.Presenter get() {
    // Each request goes back to implProvider, so nothing is reused unless that provider reuses it.
    return provideEditMyCardPresenter(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideEditMyCardPresenterFactory create(
      LoyaltyCardsModule module,
      Provider<EditMyCardPresenter> implProvider) {
    return new LoyaltyCardsModule_ProvideEditMyCardPresenterFactory(module, implProvider);
  }

  public static EditMyCardContract.Presenter provideEditMyCardPresenter(
      LoyaltyCardsModule module,
      EditMyCardPresenter impl) {
    // The static form lets code that already has a presenter reach the same null-checked binding
    // without building a factory.
    return Preconditions.checkNotNull(
        module.provideEditMyCardPresenter(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
