/*
 * Emits UiEvent.GetStartedButton into the injected EventFlowHolder once per browse call.
 */
package shopping.planner

import app.home.model.UiEvent
import state.EventFlowHolder

class EmptyStateBrowser(private val shoppingListEmptyScreenStateManager: EventFlowHolder) {
    fun browse() {
        shoppingListEmptyScreenStateManager.emit(UiEvent.GetStartedButton)
    }
}
