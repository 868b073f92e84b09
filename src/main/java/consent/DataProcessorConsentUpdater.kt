/*
 * Applies one accept or deny choice to a list of data processors and reports it to tracking. It
 * first tracks the button action, then sends one preference per processor to sdkManager. Only if
 * that succeeds does it store the current privacy policy version in trackingSettings and track a
 * consent-change event. That event is built from all stored preferences and carries both the old
 * and the new policy versions. The sdkManager result is returned as is.
 */
package consent

import settings.TrackingSettings
import analytics.ScreenName
import app.gdpr2.GdprConsentChangeEvent
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.toTrackingMap
import app.privacy.trackingName
import app.privacy2.PreferencesMigrator
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import consent3.ChangeSource
import consent3.ConsentChoice
import privacy.consent.DataProcessorPreferenceUpdater

internal class DataProcessorConsentUpdater(
    private val sdkManager: DataProcessorPreferenceUpdater,
    private val dataProcessorPreferenceRepository: PreferencesMigrator,
    private val trackingSettings: TrackingSettings,
    private val appConfig: AppConfig,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val applicationInfo: ApplicationInfo,
) {

    suspend fun updateDataProcessors(
        dataProcessors: List<DataProcessor>,
        enabled: Boolean,
    ): Result<Boolean> {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.GdprUpdate,
                element = when (enabled) {
                    true -> "accept"
                    false -> "deny"
                },
            )
        )
        val preferences = dataProcessors.map {
            DataProcessorPreference(dataProcessor = it, enabled = enabled)
        }
        val result = sdkManager.updatePreferences(preferences, ChangeSource.Manual)
        // On failure, gdprVersion keeps its old value and no consent-change event is sent,
        // although the accept or deny action has already been tracked.
        if (result.isFailure) return result
        // Read before it is overwritten, so the event can report the version that was in effect.
        val previousPolicyVersion = trackingSettings.gdprVersion
        trackingSettings.gdprVersion = appConfig.privacyPolicyVersion
        // Loaded only after the update succeeded, so the consent map is built from what is stored
        // at that point.
        val allPreferences = dataProcessorPreferenceRepository.loadAllPreferences()
        // Only a single changed processor is reported individually.
        val dataProcessorPreference = if (preferences.size == 1) preferences.first() else null
        // With two processors, or none, the tracking name and consentValue are null. With one
        // processor denied, they are its trackingName() and false.
        trackingEventNotifier.track(
            event = GdprConsentChangeEvent(
                consentMap = allPreferences.toTrackingMap(applicationInfo.language),
                userGdprAction = when (enabled) {
                    true -> ConsentChoice.ACCEPT_UPDATE
                    false -> ConsentChoice.DECLINE_UPDATE
                },
                dataProcessorTrackingName = dataProcessorPreference?.dataProcessor?.trackingName(),
                consentValue = dataProcessorPreference?.enabled,
                newPrivacyPolicyVersion = appConfig.privacyPolicyVersion,
                oldPrivacyPolicyVersion = previousPolicyVersion,
            ),
        )
        return result
    }
}
