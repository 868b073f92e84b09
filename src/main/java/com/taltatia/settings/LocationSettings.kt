package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.BooleanSettingDelegate as BooleanDelegate
import app.prefs.IntSettingDelegate as IntDelegate
import app.prefs.NullableBooleanSettingDelegate as NullableBooleanDelegate
import app.prefs.StringSettingDelegate as StringDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Location settings spread over four backends. Constructing it starts a one-time background
 * migration of legacy data.
 */
class LocationSettings(
    /**
     * storage backend for any setting not location-history related
     */
    private val defaultSettingsStorageBackend: SettingsStorageBackend,
    /**
     * Use this [SettingsStorageBackend] to read/write user location data
     */
    private val userLocationHistoryStorageBackend: SettingsStorageBackend,
    /**
     * Use this [SettingsStorageBackend] to read legacy location history data
     */
    private val legacyUserLocationHistoryStorageBackend: SettingsStorageBackend,
    /**
     * Use this [SettingsStorageBackend] to read legacy location data
     * (last location, selected location)
     */
    private val legacyUserLocationStorageBackend: SettingsStorageBackend,
) {

    /**
     * Lives in the new history backend and is written only after migration finishes, so an
     * interrupted run repeats next time.
     */
    private var userLocationHistoryMigrated by BooleanDelegate(userLocationHistoryStorageBackend, "locationDataMigrated", false)

    // region User Location Data
    /**
     * stores the last selected location
     */
    val locationHistory = LocationHistory(userLocationHistoryStorageBackend, legacyUserLocationHistoryStorageBackend)

    /**
     * Keeps track of the users last loction
     */
    val cachedLocation = CachedLocationSettings(userLocationHistoryStorageBackend)

    var isLocationPermissionBlocked by BooleanDelegate(defaultSettingsStorageBackend, "locationPermissionBlocked", false)

    /**
     * -1 stands for the last used location rather than a history entry.
     */
    var locationSelectionMode: Int by IntDelegate(userLocationHistoryStorageBackend, "selectedLocation", -1)

    var lastLocation: String? by StringDelegate(userLocationHistoryStorageBackend, "lastLocation", null)

    /**
     * A legacy selected id takes precedence over a legacy last location. With neither present,
     * only the done flag is written.
     */
    private fun migrateUserLocationHistory() {
        if (userLocationHistoryMigrated) return

        val legacyLastLocation = legacyUserLocationStorageBackend.readString("lastLocation", null)
        val legacySelectedLocationId = legacyUserLocationStorageBackend.readInt("selectedLocation", -1)
        // Example: legacy id 2 keeps selection 2 and passes 3 to the history migration.
        if (legacySelectedLocationId > -1) {
            // If location history was enabled, we already persisted the currently active location id
            // => reuse it!
            locationSelectionMode = legacySelectedLocationId
            // Reuse this location as most recent in location history
            // and increase location history size accordingly
            locationHistory.migrateUserLocationHistory(legacySelectedLocationId + 1)
        } else if (legacyLastLocation != null) {
            // location history was not enabled but a last location was stored => store in new database
            lastLocation = legacyLastLocation
            // leave history size to default
            locationHistory.size = 0
            // Also make sure to store the "last used location" (via a fake location id "-1")
            locationSelectionMode = -1
        }

        // mark migration as done
        userLocationHistoryMigrated = true
    }

    var useTaltatiaPlacesKey: Boolean? by NullableBooleanDelegate(defaultSettingsStorageBackend, "useTaltatiaPlacesKey")

    init {
        // Runs off the calling thread with no owning scope, so values read before it finishes
        // still show the pre-migration state.
        GlobalScope.launch(Dispatchers.IO) {
            // Migrate old location-related data in a coroutine
            migrateUserLocationHistory()
        }
    }

    /**
     * Preference file names. Changing one points at a different file, and stored values are no
     * longer found.
     */
    companion object {
        const val SHARED_PREFERENCES_NAME = "location_history"
        const val LEGACY_HISTORY_SHARED_PREFERENCES_NAME = "zenroRix UserLocation Prefs"
        const val LEGACY_SELECTED_LOCATION_SHARED_PREFERENCES_NAME = "zenroRix UserLocation Options"
    }
}
