package app.settings

import preferences.AppSettings

/**
 * Only ever sets tracking to false; nothing here re-enables it.
 */
class TrackingOptOut(private val appSettings: AppSettings) {

    fun optOut() {
        appSettings.userSettings().setTrackingEnabled(false)
    }
}
