/*
 * Creates MyCardInteractor instances from a provider of the loyalty cards repository. Each get()
 * reads the provider again and passes the repository to newInstance. create only wraps the
 * provider, so nothing is resolved until get() is called.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardInteractor_Factory implements Factory<MyCardInteractor> {
    private final Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider;

    public MyCardInteractor_Factory(
            Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider) {
        this.loyaltyCardsRepositoryProvider = loyaltyCardsRepositoryProvider;
    }

    @Override
    public MyCardInteractor get() {
        return newInstance(loyaltyCardsRepositoryProvider.get());
    }

    public static MyCardInteractor_Factory create(
            Provider<LoyaltyCardsRepository> loyaltyCardsRepositoryProvider) {
        return new MyCardInteractor_Factory(loyaltyCardsRepositoryProvider);
    }

    public static MyCardInteractor newInstance(LoyaltyCardsRepository loyaltyCardsRepository) {
        return new MyCardInteractor(loyaltyCardsRepository);
    }
}
