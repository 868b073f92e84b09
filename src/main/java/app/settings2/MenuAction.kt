/*
 * Outcome of a settings menu: a chosen destination, or dismissal.
 */
package app.settings2

sealed class MenuAction {
    data class OptionSelected(val destination: SettingsDestination) : MenuAction()

    object Dismissed : MenuAction()
}
