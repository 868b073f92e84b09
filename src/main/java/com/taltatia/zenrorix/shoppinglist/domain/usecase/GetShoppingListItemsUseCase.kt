/*
 * Hands the repository's shoppingListItemsObservable to callers as LiveData of all shopping list
 * items, with no filtering or scheduler change.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import androidx.lifecycle.LiveData
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel

class GetShoppingListItemsUseCase(
    private val shoppingListRepository: ShoppingListRepository
) {

    fun run(): LiveData<List<ShoppingListItemDatabaseModel>> =
        shoppingListRepository.shoppingListItemsObservable

}
