package app.tracking12

import app.privacy.DataProcessor
import app.privacy2.PreferencesMigrator

/**
 * Whether the user allows the app's own tracking (the Kraken data processor), as stored in the
 * data processor preferences.
 */
class IsInternalTrackingEnabledUseCase(
    private val dataProcessorPreferenceRepository: PreferencesMigrator
) {
    suspend operator fun invoke(): Boolean =
        dataProcessorPreferenceRepository.getPreference(DataProcessor.Kraken).enabled
}
