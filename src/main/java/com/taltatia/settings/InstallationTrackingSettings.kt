/*
 * Holds install data: an installation id, referrer, install time in seconds, tracked flag and
 * installed version. The first four each pair a delegate on a legacy backend with one on the
 * tracking backend through MigrationDelegate. installedVersion lives only in the tracking backend.
 * The referrer keeps the same key in both stores, while the id moves from KEY_INSTALLATION_ID to
 * install_id.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.LongSettingDelegate as LongDelegate
import app.prefs.MigratingSettingDelegate as MigrationDelegate
import app.prefs.NullableBooleanSettingDelegate as NullableBooleanDelegate
import app.prefs.StringSettingDelegate as StringDelegate

/** Installation tracking settings. Each value is migrated from its legacy storage to "tracking_preferences" */
class InstallationTrackingSettings(
    trackingSettingsStorageBackend: SettingsStorageBackend,
    legacyTrackingSettingsStorageBackend: SettingsStorageBackend,
    legacyInstallationSettingsStorageBackend: SettingsStorageBackend
) {
    companion object {
        // Shared preferences file for the tracking data
        const val SHARED_PREFERENCES_NAME = "tracking_preferences"

        // Legacy shared preferences files the values are migrated from
        const val LEGACY_SHARED_PREFERENCES_NAME = "de.zenrorix.android.analytics"
        const val LEGACY_INSTALLATION_SHARED_PREFERENCES_NAME = "PREF_INSTALL_PARAMS_NEW"
    }
    var installationId by MigrationDelegate(
        legacyDelegate = StringDelegate(legacyInstallationSettingsStorageBackend, "KEY_INSTALLATION_ID", null),
        newDelegate = StringDelegate(trackingSettingsStorageBackend, "install_id", null)
    )
    var referrer by MigrationDelegate(
        legacyDelegate = StringDelegate(legacyTrackingSettingsStorageBackend, "install referrer", ""),
        newDelegate = StringDelegate(trackingSettingsStorageBackend, "install referrer", ""),
    )
    /**
     * Both defaults are computed once, when this object is built, as epoch millis divided by 1000,
     * so the fallback is construction time in seconds.
     */
    var installTime by MigrationDelegate(
        legacyDelegate = LongDelegate(legacyTrackingSettingsStorageBackend, "install_time", System.currentTimeMillis() / 1000L),
        newDelegate = LongDelegate(trackingSettingsStorageBackend, "install_time", System.currentTimeMillis() / 1000L)
    )
    /**
     * Typed Boolean? with no default given, unlike the other migrated values.
     */
    var isTracked: Boolean? by MigrationDelegate(
        legacyDelegate = NullableBooleanDelegate(legacyTrackingSettingsStorageBackend, "tracked"),
        newDelegate = NullableBooleanDelegate(trackingSettingsStorageBackend, "tracked")
    )
    /** The app version that recorded the install. */
    var installedVersion: String? by StringDelegate(trackingSettingsStorageBackend, "installed_version", null)
}
