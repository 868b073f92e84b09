/*
 * Persists install-tracking state in InstallTrackingSettings, where a null isTracked means nothing
 * has been recorded yet.
 */
package app.tracking4

import app.language4.ApplicationInfo
import app.settings.InstallTrackingSettings
import datetime.Clock

class InstallTrackerImpl(
    private val installTrackingSettings: InstallTrackingSettings,
    private val applicationInfo: ApplicationInfo,
    private val timeProvider: Clock
) : InstallTracker {

    override fun recordInstallReferrer(referrer: String?, installTime: Long) {
        // Only initialises the flag, so recording again never clears a true value set by
        // markAsInstallTracked.
        if (installTrackingSettings.isTracked == null) {
            installTrackingSettings.isTracked = false
        }
        // A null referrer keeps any referrer stored earlier.
        referrer?.let { installTrackingSettings.referrer = it }
        installTrackingSettings.installTime = installTime
        installTrackingSettings.installedVersion = applicationInfo.versionName
    }

    override fun markAsInstallTracked() {
        installTrackingSettings.isTracked = true
    }

    override fun recordInstallNow() {
        // Converts milliseconds to seconds to match the referrer timestamp unit, e.g. 12345678 ms
        // becomes 12345.
        recordInstallReferrer(null, timeProvider.currentEpochMillis() / 1000)
    }

    override fun isInstallTracked(): Boolean {
        // Both null and false read as not tracked.
        return installTrackingSettings.isTracked == true
    }
}
