/*
 * Emits UiEvent.FirstTimeVisible into the injected EventFlowHolder once per refresh call.
 */
package shopping.planner

import app.home.model.UiEvent
import state.EventFlowHolder

class EmptyStateRefresher(private val shoppingListEmptyScreenStateManager: EventFlowHolder) {
    fun refresh() {
        shoppingListEmptyScreenStateManager.emit(UiEvent.FirstTimeVisible)
    }
}
