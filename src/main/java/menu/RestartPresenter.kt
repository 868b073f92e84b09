package menu

import androidx.appcompat.app.AppCompatActivity
import app.settings2.MenuAction
import app.settings2.SettingsViewState
import app.ui.compose.EventPresenter

class RestartPresenter(private val onRestart: (AppCompatActivity?) -> Unit)
    : EventPresenter<MenuAction, SettingsViewState>() {

    override suspend fun handleState(state: SettingsViewState) {
        // Fires on every state with restart set, not only on a change.
        if (state.restart) onRestart(activityRef)
    }
}
