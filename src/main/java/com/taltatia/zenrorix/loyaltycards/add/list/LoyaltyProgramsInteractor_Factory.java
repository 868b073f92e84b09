/*
 * Builds LoyaltyProgramsInteractor instances from a repository provider and a card-mapper
 * provider. get() pulls one value from each provider and passes both to the constructor through
 * newInstance, so every call yields a new interactor. create only wraps the two providers.
 * newInstance lets callers that already hold both dependencies build an interactor without
 * providers.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyProgramsInteractor_Factory implements Factory<LoyaltyProgramsInteractor> {
  private final Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider;

  private final Provider<IMyCardMapper> cardMapperProvider;

  public LoyaltyProgramsInteractor_Factory(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider,
      Provider<IMyCardMapper> cardMapperProvider) {
    this.loyaltyCardsRepositoryProvider = loyaltyCardsRepositoryProvider;
    this.cardMapperProvider = cardMapperProvider;
  }

  // The values are passed in the constructor's order, the repository first and the mapper second.
  @Override
  public LoyaltyProgramsInteractor get() {
    return newInstance(loyaltyCardsRepositoryProvider.get(), cardMapperProvider.get());
  }

  public static LoyaltyProgramsInteractor_Factory create(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider,
      Provider<IMyCardMapper> cardMapperProvider) {
    return new LoyaltyProgramsInteractor_Factory(loyaltyCardsRepositoryProvider, cardMapperProvider);
  }

  public static LoyaltyProgramsInteractor newInstance(LoyaltyCardsRepository loyaltyCardsRepository,
      IMyCardMapper cardMapper) {
    return new LoyaltyProgramsInteractor(loyaltyCardsRepository, cardMapper);
  }
}
