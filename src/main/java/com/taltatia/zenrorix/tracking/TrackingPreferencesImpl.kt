/*
 * Implements the tracking preferences as direct reads and writes on appSettings.tracking, with
 * nothing cached, so each getter reflects the stored value at call time.
 */
package com.taltatia.zenrorix.tracking

import com.taltatia.settings.AppSettings

class TrackingPreferencesImpl(
    private val appSettings: AppSettings
): TrackingPreferences {

    /**
     * A missing referrer reads as an empty string.
     */
    override val installReferrer: String
        get() = appSettings.tracking.install.referrer ?: ""

    override val installTime: Long
        get() = appSettings.tracking.install.installTime

    /**
     * The stored flag is nullable, so both null and false read as not tracked.
     */
    override val isInstallTracked: Boolean
        get() = appSettings.tracking.install.isTracked == true

    override fun setInstallTracked() {
        appSettings.tracking.install.isTracked = true
    }

    override fun setNewInstall() {
        // Converts milliseconds to whole seconds, for example 1700000000999 becomes 1700000000.
        setNewInstall(null, System.currentTimeMillis() / 1000)
    }

    override fun setNewInstall(referrer: String?, installTime: Long) {
        // The flag is set only when null, so an install already marked tracked stays true.
        if (appSettings.tracking.install.isTracked == null) {
            appSettings.tracking.install.isTracked = false
        }
        // A null referrer leaves any previously stored referrer unchanged.
        if (referrer != null) {
            appSettings.tracking.install.referrer = referrer
        }
        appSettings.tracking.install.installTime = installTime
    }

    override var isOptedOut: Boolean
        get() = appSettings.tracking.isTrackingOptOut
        set(value) {
            appSettings.tracking.isTrackingOptOut = value
        }
}
