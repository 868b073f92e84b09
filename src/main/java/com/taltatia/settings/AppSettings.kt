/*
 * Builds the app's settings sections once, each over storage backends passed to the constructor.
 * The default backend is shared by the user, location, preferences, tracking and session sections,
 * so their keys live in one store. The legacy backends reach only the location and tracking
 * sections, which take them alongside their current backends.
 */
package com.taltatia.settings

import android.os.Build
import com.taltatia.settings.storage.SettingsStorageBackend
import settings.SessionSettings

class AppSettings(
    defaultTrackingOption: Boolean,
    defaultSettingsStorageBackend: SettingsStorageBackend,
    abTestsStorageBackend: SettingsStorageBackend,
    featureFlagDebugStorageBackend: SettingsStorageBackend,
    userLocationHistoryStorageBackend: SettingsStorageBackend,
    legacyUserLocationHistoryStorageBackend: SettingsStorageBackend,
    legacyUserLocationStorageBackend: SettingsStorageBackend,
    trackingSettingsStorageBackend: SettingsStorageBackend,
    legacyTrackingSettingsStorageBackend: SettingsStorageBackend,
    legacyInstallationSettingsStorageBackend: SettingsStorageBackend,
    stageServerHistoryStorageBackend: SettingsStorageBackend
) {
    companion object {
        const val SHARED_PREFERENCES_NAME = "main_prefs"
    }

    /**
     * A/B overrides use a backend separate from the default one.
     */
    val abTestsOverride = ABTestsSettings(abTestsStorageBackend)
    val featureFlagDebugSettings = FeatureFlagDebugSettings(featureFlagDebugStorageBackend)
    val user = UserSettings(defaultSettingsStorageBackend)
    val location = LocationSettings(
        defaultSettingsStorageBackend,
        userLocationHistoryStorageBackend,
        legacyUserLocationHistoryStorageBackend,
        legacyUserLocationStorageBackend
    )
    /**
     * The SDK level and release string are read from Build once, when AppSettings is built, and
     * passed in as plain values.
     */
    val preferences = PreferencesSettings(defaultSettingsStorageBackend, Build.VERSION.SDK_INT, Build.VERSION.RELEASE)
    val tracking = TrackingSettings(
        defaultTrackingOption,
        defaultSettingsStorageBackend,
        trackingSettingsStorageBackend,
        legacyTrackingSettingsStorageBackend,
        legacyInstallationSettingsStorageBackend
    )
    val sessionSettings = SessionSettings(defaultSettingsStorageBackend)
    val stager = StageServerSettings(stageServerHistoryStorageBackend)
    /**
     * Kept with the stager values, so one "stager" file holds every server override.
     */
    val environment = EnvironmentSettings(stageServerHistoryStorageBackend)
}
