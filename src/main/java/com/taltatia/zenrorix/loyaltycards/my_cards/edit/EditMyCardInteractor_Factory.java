/*
 * Dagger factory for the interactor: get builds a new EditMyCardInteractor on each call, pulling
 * the repository from its provider at that moment, while newInstance builds one from a repository
 * the caller already holds.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMyCardInteractor_Factory
    implements Factory<EditMyCardInteractor> {
  private final Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider;

  public EditMyCardInteractor_Factory(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider) {
    this.loyaltyCardsRepositoryProvider = loyaltyCardsRepositoryProvider;
  }

  public static EditMyCardInteractor_Factory create(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider) {
    return new EditMyCardInteractor_Factory(loyaltyCardsRepositoryProvider);
  }

  public static EditMyCardInteractor newInstance(
      LoyaltyCardsRepository loyaltyCardsRepository) {
    return new EditMyCardInteractor(loyaltyCardsRepository);
  }

  @Override
  public EditMyCardInteractor get() {
    // The provider is resolved per call, so whether the same repository comes back each time
    // depends on the provider's own scoping.
    return newInstance(loyaltyCardsRepositoryProvider.get());
  }
}
