/*
 * Reports notifications as disabled whenever the stored location-on-shelf tooltip flag is false.
 */
package app.home

import com.taltatia.settings.PreferencesSettings

class NotificationsDisabledCheck(
    private val preferencesSettings: PreferencesSettings
) {
    fun areNotificationsDisabled(): Boolean {
        return !preferencesSettings.hasSeenLocationOnShelfTooltip
    }
}
