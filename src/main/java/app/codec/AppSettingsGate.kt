package app.codec

import com.taltatia.settings.AppSettings

/**
 * Tells whether the shelf's location tooltip is still to be shown (the user has not seen it yet).
 * While it is, the screens hold back their own prompts so that none is shown over it.
 */
class AppSettingsGate(private val appSettings: AppSettings) {

    fun isEnabled(): Boolean = !appSettings.preferences.hasSeenLocationOnShelfTooltip
}
