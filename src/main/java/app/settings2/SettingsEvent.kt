/*
 * Settings screen events: navigate, show a menu, or go back; NavigateTo is a plain class, so
 * instances never compare equal.
 */
package app.settings2

sealed class SettingsEvent {
    class NavigateTo(
        val destination: SettingsDestination,
    ) : SettingsEvent()

    data class ShowMenu(val menuItems: List<SettingsOption>) : SettingsEvent()

    object Back : SettingsEvent()
}
