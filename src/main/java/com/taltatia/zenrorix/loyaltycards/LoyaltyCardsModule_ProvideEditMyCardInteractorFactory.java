/*
 * Supplies EditMyCardContract.Interactor to Dagger. get obtains an EditMyCardInteractor from
 * implProvider on every call and returns it through the module's provideEditMyCardInteractor. The
 * module and provider are fixed at construction, and the static create method is simply another
 * way to call the constructor.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardContract;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyCardsModule_ProvideEditMyCardInteractorFactory
    implements
        Factory<EditMyCardContract.Interactor> {
  private final LoyaltyCardsModule module;

  private final Provider<EditMyCardInteractor> implProvider;

  public LoyaltyCardsModule_ProvideEditMyCardInteractorFactory(
      LoyaltyCardsModule module,
      Provider<EditMyCardInteractor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EditMyCardContract.Interactor get() {
    // A fresh provider call per get; this factory holds no instance of its own.
    return provideEditMyCardInteractor(module, implProvider.get());
  }

  public static LoyaltyCardsModule_ProvideEditMyCardInteractorFactory create(
      LoyaltyCardsModule module,
      Provider<EditMyCardInteractor> implProvider) {
    return new LoyaltyCardsModule_ProvideEditMyCardInteractorFactory(module, implProvider);
  }

  public static EditMyCardContract.Interactor provideEditMyCardInteractor(
      LoyaltyCardsModule module,
      EditMyCardInteractor impl) {
    // The null check keeps the non-@Nullable binding from ever handing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideEditMyCardInteractor(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
