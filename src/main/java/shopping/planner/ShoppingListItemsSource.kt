/*
 * Returns the events flow of the injected EventFlowHolder unchanged, so callers collect whatever
 * is emitted into it.
 */
package shopping.planner

import app.home.model.UiEvent
import state.EventFlowHolder
import kotlinx.coroutines.flow.Flow

class ShoppingListItemsSource(private val shoppingListEmptyScreenStateManager: EventFlowHolder) {
    fun getItems(): Flow<UiEvent?> {
        return shoppingListEmptyScreenStateManager.events
    }
}
