/*
 * Supplies GetOfferSavedUseCase through Dagger from a single ShoppingListRepository provider,
 * which is resolved afresh on each call to get. newInstance builds the use case directly when the
 * repository is already at hand.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase;

import shoppinglist.sync.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfferSavedUseCase_Factory implements Factory<GetOfferSavedUseCase> {
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public GetOfferSavedUseCase_Factory(Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  public static GetOfferSavedUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new GetOfferSavedUseCase_Factory(shoppingListRepositoryProvider);
  }

  public static GetOfferSavedUseCase newInstance(ShoppingListRepository shoppingListRepository) {
    return new GetOfferSavedUseCase(shoppingListRepository);
  }

  @Override
  public GetOfferSavedUseCase get() {
    // Each call creates a new use case; whether the repository inside it is shared depends on the
    // provider's scope.
    return newInstance(shoppingListRepositoryProvider.get());
  }
}
