/*
 * Reads the stored layout flag and reports it as an orientation; LayoutModeWriter stores the same
 * flag.
 */
package app.viewsettings

import app.orientation.Orientation
import com.taltatia.settings.PreferencesSettings

internal class LayoutModeProvider(
    private val preferencesSettings: PreferencesSettings,
) {
    fun getMode(): Orientation {
        val hasVerticalExperience =
            preferencesSettings.hasVerticalQuameBexEnabled

        // A true flag gives Vertical and a false flag gives Horizontal.
        return if (hasVerticalExperience) {
            Orientation.Vertical
        } else {
            Orientation.Horizontal
        }
    }
}
