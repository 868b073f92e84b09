/*
 * Immutable state for the settings screen, built through the companion factory's helpers.
 * Navigation and restart updates copy the current state and stamp a fresh actionId, so two
 * requests for the same destination still differ as values. withRestart also clears the
 * destination, and withDestination clears restart. withMenuItems instead starts from defaults,
 * dropping any pending destination or restart.
 */
package app.settings2

import app.common.UuidProvider

data class SettingsViewState(
    val actionId: String? = null,
    val destination: SettingsDestination? = null,
    val menuItems: List<SettingsOption>,
    val restart: Boolean = false,
) {
    companion object ViewStateFactory {
        /**
         * Single shared instance; Empty returns this same object each time.
         */
        private val empty = SettingsViewState(
            actionId = null,
            destination = null,
            menuItems = emptyList(),
        )

        val Empty: SettingsViewState
            get() = empty

        fun withDestination(currentState: SettingsViewState, destination: SettingsDestination): SettingsViewState {
            return currentState.copy(actionId = UuidProvider.generateUuid(), destination = destination, restart = false)
        }

        fun withRestart(currentState: SettingsViewState): SettingsViewState {
            return currentState.copy(actionId = UuidProvider.generateUuid(), destination = null, restart = true)
        }

        fun withMenuItems(menuItems: List<SettingsOption>): SettingsViewState {
            return SettingsViewState(
                menuItems = menuItems,
            )
        }
    }
}
