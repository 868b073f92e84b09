/*
 * Dagger factory that builds a NewCardInteractor from two providers: a loyalty cards repository
 * and a card mapper.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCardInteractor_Factory implements Factory<NewCardInteractor> {
  private final Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider;

  private final Provider<IMyCardMapper> cardMapperProvider;

  public NewCardInteractor_Factory(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider,
      Provider<IMyCardMapper> cardMapperProvider) {
    this.loyaltyCardsRepositoryProvider = loyaltyCardsRepositoryProvider;
    this.cardMapperProvider = cardMapperProvider;
  }

  /**
   * Each call reads both providers again and constructs a new interactor; this class keeps no
   * instance between calls.
   */
  @Override
  public NewCardInteractor get() {
    return newInstance(loyaltyCardsRepositoryProvider.get(), cardMapperProvider.get());
  }

  public static NewCardInteractor_Factory create(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider,
      Provider<IMyCardMapper> cardMapperProvider) {
    return new NewCardInteractor_Factory(loyaltyCardsRepositoryProvider, cardMapperProvider);
  }

  /**
   * Builds an interactor straight from ready instances, without providers; get() delegates here,
   * so both routes construct it the same way.
   */
  public static NewCardInteractor newInstance(LoyaltyCardsRepository loyaltyCardsRepository,
      IMyCardMapper myCardMapper) {
    return new NewCardInteractor(loyaltyCardsRepository, myCardMapper);
  }
}
