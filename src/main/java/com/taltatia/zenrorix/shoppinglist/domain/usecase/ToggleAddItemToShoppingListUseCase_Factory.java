/*
 * Builds ToggleAddItemToShoppingListUseCase objects for Dagger injection. The six Provider fields
 * are set once in the constructor and only read later, in get(). get() resolves each dependency
 * and hands the results to newInstance. create is a static way to build the factory, and
 * newInstance builds the use case directly from objects already in hand. Nothing is cached here,
 * so every get() returns a new use case.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.api.content.domain.repository.OfferRepository;
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleAddItemToShoppingListUseCase_Factory implements Factory<ToggleAddItemToShoppingListUseCase> {
  /**
   * Providers are stored instead of resolved values, so no dependency is looked up until get()
   * runs and building the factory itself has no side effects.
   */
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider;

  private final Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ToggleAddItemToShoppingListUseCase_Factory(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider,
      Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.addShoppingListItemUseCaseProvider = addShoppingListItemUseCaseProvider;
    this.deleteShoppingListItemUseCaseProvider = deleteShoppingListItemUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ToggleAddItemToShoppingListUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: brochure,
    // offer, shopping list, add, delete, schedulers. If one of them throws, the later ones are
    // never asked and no use case is built.
    return newInstance(
        brochureRepositoryProvider.get(),
        offerRepositoryProvider.get(),
        shoppingListRepositoryProvider.get(),
        addShoppingListItemUseCaseProvider.get(),
        deleteShoppingListItemUseCaseProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor: it stores the six providers without calling any of them.
   */
  public static ToggleAddItemToShoppingListUseCase_Factory create(
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<AddShoppingListItemUseCase> addShoppingListItemUseCaseProvider,
      Provider<DeleteShoppingListItemUseCase> deleteShoppingListItemUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ToggleAddItemToShoppingListUseCase_Factory(brochureRepositoryProvider, offerRepositoryProvider, shoppingListRepositoryProvider, addShoppingListItemUseCaseProvider, deleteShoppingListItemUseCaseProvider, schedulersProvider);
  }

  /**
   * Needs no Provider, only finished dependencies. Its parameter order mirrors the use case
   * constructor, and get() passes values in the same order, so reordering one side alone would put
   * arguments in the wrong slots.
   */
  public static ToggleAddItemToShoppingListUseCase newInstance(
      BrochureRepository brochureRepository, OfferRepository offerRepository,
      ShoppingListRepository shoppingListRepository,
      AddShoppingListItemUseCase addShoppingListItemUseCase,
      DeleteShoppingListItemUseCase deleteShoppingListItemUseCase,
      SchedulersProvider schedulersProvider) {
    return new ToggleAddItemToShoppingListUseCase(brochureRepository, offerRepository, shoppingListRepository, addShoppingListItemUseCase, deleteShoppingListItemUseCase, schedulersProvider);
  }
}
