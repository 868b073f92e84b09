/*
 * Forwards the new data-processor preference and its change source to the updater and returns its
 * Result unchanged; @Keep stops shrinking from removing or renaming run.
 */
package com.taltatia.privacy.domain.usecase

import androidx.annotation.Keep
import app.privacy.DataProcessorPreference
import consent3.ChangeSource
import privacy.consent.DataProcessorPreferenceUpdater

internal class ChangeConsentForDataProcessorUseCase(private val sdkManager: DataProcessorPreferenceUpdater) {

    @Keep
    suspend fun run(newPreference: DataProcessorPreference, changeSource: ChangeSource): Result<Boolean> {
        return sdkManager.updatePreference(newPreference, changeSource)
    }
}
