/*
 * Builds GetShoppingListItemsUseCase objects for Dagger's Factory interface from a single
 * javax.inject provider for the shopping list repository. Each get call resolves that provider and
 * wraps the result in a new use case via newInstance.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShoppingListItemsUseCase_Factory
  implements Factory<GetShoppingListItemsUseCase> {
  /**
   * The only dependency, held as a provider so it is resolved per get call rather than at
   * construction.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public GetShoppingListItemsUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  @Override
  public GetShoppingListItemsUseCase get() {
    return newInstance(shoppingListRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static GetShoppingListItemsUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new GetShoppingListItemsUseCase_Factory(shoppingListRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds.
   */
  public static GetShoppingListItemsUseCase newInstance(
      ShoppingListRepository shoppingListRepository) {
    return new GetShoppingListItemsUseCase(shoppingListRepository);
  }
}
