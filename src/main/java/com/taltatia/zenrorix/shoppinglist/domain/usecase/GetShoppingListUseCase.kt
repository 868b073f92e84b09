/*
 * Exposes the shopping list as LiveData for observers. Each emission from the repository is first
 * converted by the database-to-view mapper. The converted list is then passed through the grouping
 * mapper for checked items.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import androidx.lifecycle.LiveData

import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.shoppinglist.domain.mapper.GroupCheckedItemsMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ShoppingListDatabaseToViewModelMapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel

class GetShoppingListUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListDatabaseToViewModelMapper: ShoppingListDatabaseToViewModelMapper,
    private val groupCheckedItemsMapper: GroupCheckedItemsMapper
) {
    /**
     * The order of the two maps matters, because the grouping mapper takes the view models
     * produced by the first map.
     */
    fun run(): LiveData<List<ShoppingListItemModel>> = shoppingListRepository
        .shoppingListItemsObservable
        .map(shoppingListDatabaseToViewModelMapper::map)
        .map(groupCheckedItemsMapper::map)
}
