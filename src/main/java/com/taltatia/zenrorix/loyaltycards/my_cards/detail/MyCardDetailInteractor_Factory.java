/*
 * Builds MyCardDetailInteractor for injection from a repository provider and a card mapper
 * provider. Each get call takes both values and constructs a new interactor. create wraps the
 * providers, and newInstance constructs directly from given instances, which lets code in other
 * packages reach the package-private constructor.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardDetailInteractor_Factory implements Factory<MyCardDetailInteractor> {
  private final Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider;

  private final Provider<IMyCardMapper> cardMapperProvider;

  public MyCardDetailInteractor_Factory(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider,
      Provider<IMyCardMapper> cardMapperProvider) {
    this.loyaltyCardsRepositoryProvider = loyaltyCardsRepositoryProvider;
    this.cardMapperProvider = cardMapperProvider;
  }

  @Override
  public MyCardDetailInteractor get() {
    // The repository is fetched before the mapper, in the constructor's parameter order.
    return newInstance(loyaltyCardsRepositoryProvider.get(), cardMapperProvider.get());
  }

  public static MyCardDetailInteractor_Factory create(
      Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider,
      Provider<IMyCardMapper> cardMapperProvider) {
    return new MyCardDetailInteractor_Factory(loyaltyCardsRepositoryProvider, cardMapperProvider);
  }

  public static MyCardDetailInteractor newInstance(
      LoyaltyCardsRepository loyaltyCardsRepository, IMyCardMapper myCardMapper) {
    return new MyCardDetailInteractor(loyaltyCardsRepository, myCardMapper);
  }
}
