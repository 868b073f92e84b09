package privacy.consent

import app.privacy.DataProcessorPreference
import consent3.ChangeSource

/**
 * Both update calls report through Result, so a failure arrives as a returned value, not as a
 * thrown exception.
 */
interface DataProcessorPreferenceUpdater {
    /**
     * Returns a result that indicates if preferences have been updated or not
     */
    suspend fun updatePreferences(
        dataProcessorPreferences: List<DataProcessorPreference>,
        changeSource: ChangeSource
    ): Result<Boolean>

    /**
     * Returns a result that indicates if preferences have been updated or not
     */
    suspend fun updatePreference(
        dataProcessorPreference: DataProcessorPreference,
        changeSource: ChangeSource
    ): Result<Boolean>

    fun resetState()

    suspend fun applyChangeSource(changeSource: ChangeSource)
}
