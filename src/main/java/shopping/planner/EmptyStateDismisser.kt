/*
 * Emits UiEvent.Reset into the injected EventFlowHolder once per dismiss call.
 */
package shopping.planner

import app.home.model.UiEvent
import state.EventFlowHolder

class EmptyStateDismisser(private val shoppingListEmptyScreenStateManager: EventFlowHolder) {
    fun dismiss() {
        shoppingListEmptyScreenStateManager.emit(UiEvent.Reset)
    }
}
