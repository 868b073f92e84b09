/*
 * Builds MyCardsInteractor for Dagger. get asks the repository provider for an instance on every
 * call, and newInstance builds an interactor from a repository already at hand.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardsInteractor_Factory implements Factory<MyCardsInteractor> {

  private final Provider<LoyaltyCardsRepository> repositoryProvider;


  public MyCardsInteractor_Factory(Provider<LoyaltyCardsRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyCardsInteractor get() {
    // Nothing is cached here, so each call creates a new interactor.
    return newInstance(repositoryProvider.get());
  }

  public static MyCardsInteractor_Factory create(Provider<LoyaltyCardsRepository> repository) {
      return new MyCardsInteractor_Factory(repository);
  }

  public static MyCardsInteractor newInstance(LoyaltyCardsRepository repository) {
      return new MyCardsInteractor(repository);
  }
}
