package abtest.debug.presentation

import app.mvi.BaseViewModel
import shoppinglist.state.Action
import shoppinglist.state.Feedback

// Emits an empty feedback once the handler starts
internal class StartupEventHandler : BaseViewModel<Action, Feedback>() {

    /**
     * Every action is ignored; this handler only supplies the start-up feedback.
     */
    override suspend fun handleEvent(event: Action) {
    }

    override suspend fun onStart() {
        emit(Feedback.Empty)
    }
}
