package app.tracking12

import app.privacy.DataProcessor
import app.privacy2.PreferencesMigrator

/**
 * Whether the user allows the Radar data processor (geofencing), as stored in the data processor
 * preferences; GeofenceStarter asks it before starting the geofences.
 */
class ThemeProvider(
    private val dataProcessorPreferenceRepository: PreferencesMigrator
) {
    suspend operator fun invoke(): Boolean =
        dataProcessorPreferenceRepository.getPreference(DataProcessor.Radar).enabled
}
