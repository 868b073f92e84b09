/*
 * Returns the stored tutorial step counter that ViewCountIncrementer raises.
 */
package app.viewsettings

import com.taltatia.settings.PreferencesSettings

internal class ViewCountReader(
    private val preferencesSettings: PreferencesSettings,
) {
    fun getCount(): Int {
        return preferencesSettings.verticalQuameBexTutorialStep
    }
}
