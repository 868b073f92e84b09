package app.settings.res

import de.zenrorix.android.R

/**
 * The texts of the settings menu that only the settings part shows.
 */
object SettingsStrings {
    val debug: Int = R.string.settings_debug
}
