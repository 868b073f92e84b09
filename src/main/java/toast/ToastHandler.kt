package toast

import android.widget.Toast
import app.ui.compose.EventPresenter
import shoppinglist.state.Action
import shoppinglist.state.ViewState

internal class ToastHandler : EventPresenter<Action, ViewState>() {
    /**
     * Only a non-null error yields a toast; nothing here skips an error already shown.
     */
    override suspend fun handleState(state: ViewState) {
        // show the error message as a toast, if there is one
        state.error?.let {
            Toast.makeText(activityRef, it, Toast.LENGTH_LONG).show()
        }
    }
}
