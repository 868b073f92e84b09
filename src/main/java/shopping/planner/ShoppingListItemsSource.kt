package shopping.planner

import app.home.model.UiEvent
import state.EventFlowHolder
import vg.g_2

class ShoppingListItemsSource(private val shoppingListEmptyScreenStateManager: EventFlowHolder) {
    /**
     * Returns the holder's events as is, with no filtering or mapping.
     */
    fun getItems(): g_2<UiEvent?> {
        return shoppingListEmptyScreenStateManager.events
    }
}
