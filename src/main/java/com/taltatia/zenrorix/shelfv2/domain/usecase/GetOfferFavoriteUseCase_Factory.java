/*
 * Creates GetOfferFavoriteUseCase objects for Dagger from a ShoppingListRepository and a
 * SchedulersProvider. get() reads each provider once and passes both values, repository first, to
 * newInstance, which calls the constructor. create() wraps the two providers in a new factory.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfferFavoriteUseCase_Factory implements Factory<GetOfferFavoriteUseCase> {
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetOfferFavoriteUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetOfferFavoriteUseCase get() {
    return newInstance(shoppingListRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetOfferFavoriteUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetOfferFavoriteUseCase_Factory(shoppingListRepositoryProvider, schedulersProvider);
  }

  /**
   * Usable without Dagger: pass the two collaborators directly and a new use case is returned on
   * every call, with no caching.
   */
  public static GetOfferFavoriteUseCase newInstance(ShoppingListRepository shoppingListRepository,
      SchedulersProvider schedulersProvider) {
    return new GetOfferFavoriteUseCase(shoppingListRepository, schedulersProvider);
  }
}
