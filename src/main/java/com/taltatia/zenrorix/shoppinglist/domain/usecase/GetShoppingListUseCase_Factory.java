/*
 * Builds GetShoppingListUseCase objects for Dagger's Factory interface from a shopping list
 * repository provider and two mapper providers. One mapper turns database data into view models,
 * and the other groups checked items. The providers are stored at construction. Each get call
 * resolves all three and builds a new use case through newInstance, so the mappers are resolved
 * along with the repository every time.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper;
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ShoppingListDatabaseToViewModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShoppingListUseCase_Factory implements Factory<GetShoppingListUseCase> {
  /**
   * Provider fields are final and read once per get call.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  /**
   * Provides the mapper from database data to view models.
   */
  private final Provider<ShoppingListDatabaseToViewModelMapper> shoppingListDatabaseToViewModelMapperProvider;

  /**
   * Provides the mapper that groups checked items.
   */
  private final Provider<GroupCheckedItemsMapper> groupCheckedItemsMapperProvider;

  /**
   * Stores the three providers as given; a null one is only hit, with a NullPointerException, when
   * get dereferences it.
   */
  public GetShoppingListUseCase_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListDatabaseToViewModelMapper> shoppingListDatabaseToViewModelMapperProvider,
      Provider<GroupCheckedItemsMapper> groupCheckedItemsMapperProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListDatabaseToViewModelMapperProvider = shoppingListDatabaseToViewModelMapperProvider;
    this.groupCheckedItemsMapperProvider = groupCheckedItemsMapperProvider;
  }

  @Override
  public GetShoppingListUseCase get() {
    return newInstance(shoppingListRepositoryProvider.get(), shoppingListDatabaseToViewModelMapperProvider.get(), groupCheckedItemsMapperProvider.get());
  }

  /**
   * Static shortcut for the constructor with identical argument order.
   */
  public static GetShoppingListUseCase_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListDatabaseToViewModelMapper> shoppingListDatabaseToViewModelMapperProvider,
      Provider<GroupCheckedItemsMapper> groupCheckedItemsMapperProvider) {
    return new GetShoppingListUseCase_Factory(shoppingListRepositoryProvider, shoppingListDatabaseToViewModelMapperProvider, groupCheckedItemsMapperProvider);
  }

  /**
   * Builds the use case from the repository and both mappers already resolved by the caller.
   */
  public static GetShoppingListUseCase newInstance(ShoppingListRepository shoppingListRepository,
      ShoppingListDatabaseToViewModelMapper shoppingListDatabaseToViewModelMapper,
      GroupCheckedItemsMapper groupCheckedItemsMapper) {
    return new GetShoppingListUseCase(shoppingListRepository, shoppingListDatabaseToViewModelMapper, groupCheckedItemsMapper);
  }
}
