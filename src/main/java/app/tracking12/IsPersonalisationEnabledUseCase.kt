package app.tracking12

import app.privacy.DataProcessor
import app.privacy2.PreferencesMigrator

/**
 * Whether the user allows personalisation, as stored in the data processor preferences.
 */
class IsPersonalisationEnabledUseCase(
    private val dataProcessorPreferenceRepository: PreferencesMigrator
) {
    suspend operator fun invoke(): Boolean =
        dataProcessorPreferenceRepository.getPreference(DataProcessor.Personalisation).enabled
}
