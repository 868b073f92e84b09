/*
 * Passes the list of data processor preferences unchanged to the injected migrator's
 * savePreferences and suspends until that call returns.
 */
package app.storefinder.preferences

import app.privacy.DataProcessorPreference
import app.privacy2.PreferencesMigrator

class DataProcessorPreferenceSaver(
    private val dataProcessorPreferenceRepository: PreferencesMigrator
) {

    suspend fun save(preferences: List<DataProcessorPreference>) {
        dataProcessorPreferenceRepository.savePreferences(preferences)
    }
}
