/*
 * Emits a copy of the given offer, with isFavorite forced to true, into the injected
 * EventFlowHolder.
 */
package shopping.planner

import app.home.model.UiEvent
import state.EventFlowHolder

class ShoppingItemCompleter(private val shoppingListEmptyScreenStateManager: EventFlowHolder) {
    fun updateItem(item: UiEvent.Offer) {
        shoppingListEmptyScreenStateManager.emit(item.copy(isFavorite = true))
    }
}
