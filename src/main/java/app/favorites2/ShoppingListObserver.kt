/*
 * Holds a shopping-list lookup use case and a coroutine context as constructor properties.
 */
package app.favorites2

import app.shoppinglist2.GetShoppingListItemsByIds
import kotlin.coroutines.CoroutineContext

class ShoppingListObserver(
    private val observeShoppingListItemsUseCase: GetShoppingListItemsByIds,
    private val ioDispatcher: CoroutineContext,
) {}
