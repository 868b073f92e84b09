/*
 * Stores a tracking opt-out flag in app settings; nothing here clears it.
 */
package app.settings

class TrackingOptOut(private val appSettings: AppSettings) {

    fun optOut() {
        appSettings.tracking.isTrackingOptOut = true
    }

    fun isTrackingAllowed(): Boolean = !appSettings.tracking.isTrackingOptOut
}
