/*
 * Stores an orientation as the boolean flag that LayoutModeProvider reads back, so a stored
 * Vertical is read as Vertical.
 */
package app.viewsettings

import app.orientation.Orientation
import com.taltatia.settings.PreferencesSettings

internal class LayoutModeWriter(
    private val preferencesSettings: PreferencesSettings,
) {
    fun setMode(mode: Orientation) {
        preferencesSettings.hasVerticalQuameBexEnabled = when (mode) {
            Orientation.Vertical -> true
            Orientation.Horizontal -> false
        }
    }
}
