/*
 * Rows of a settings list: a selectable option with integer icon, title and destination, or a
 * section title.
 */
package app.settings2

sealed class SettingsOption {
    data class Option(
        val icon: Int,
        val title: Int,
        val destination: SettingsDestination,
    ) : SettingsOption()

    data class Title(
        val title: Int,
        val smallTopPadding: Boolean = false,
    ) : SettingsOption()
}
