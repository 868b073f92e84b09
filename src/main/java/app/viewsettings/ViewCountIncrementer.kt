/*
 * Raises the stored tutorial step counter by one on each call; ViewCountReader returns its current
 * value.
 */
package app.viewsettings

import com.taltatia.settings.PreferencesSettings

internal class ViewCountIncrementer(
    private val preferencesSettings: PreferencesSettings,
) {
    fun increment() {
        preferencesSettings.verticalQuameBexTutorialStep =
            preferencesSettings.verticalQuameBexTutorialStep.plus(1)
    }
}
