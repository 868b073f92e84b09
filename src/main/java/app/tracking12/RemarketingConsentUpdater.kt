/*
 * Runs a one-time remarketing consent migration whose progress is kept as a MigrationStatus in
 * TrackingSettings. updateConsent acts only while the status is Unknown, then branches on the app
 * language. For French it copies the stored consent to the Facebook and Google remarketing
 * processors and reports the result as a correction event. For German it just marks the migration
 * completed. Every path of either branch leaves a non-Unknown status, so later calls return early;
 * for other languages the status stays Unknown and nothing is done.
 */
package app.tracking12

import app.settings.TrackingSettings
import app.gdpr2.GdprConsentChangeEvent
import app.language4.ApplicationInfo
import app.language4.Language
import app.privacy.DataPrivacyDatabase
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.MigrationStatus
import app.privacy.setStatus
import app.privacy.toStatus
import app.privacy.toTrackingMap
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings
import consent3.ConsentChoice
import kotlinx.coroutines.delay

/**
 * A remarketing consent updater
 * It synchronices remarketing consent with app's tracking consent.
 */
class RemarketingConsentUpdater(
    private val dataPrivacyDatabase: DataPrivacyDatabase,
    private val applicationInfo: ApplicationInfo,
    private val trackingSettings: TrackingSettings,
    private val preferencesSettings: PreferencesSettings,
    private val trackingEventNotifier: TrackingEventProcessor
) {

    /**
     * Only Unknown counts as pending; both Started states and Completed end the sync.
     */
    private val isSyncPending: Boolean
        get() = when (trackingSettings.toStatus()) {
            MigrationStatus.Unknown -> true
            MigrationStatus.StartedWithPreviouslyEnabled -> false
            MigrationStatus.StartedWithPreviouslyDisabled -> false
            MigrationStatus.Completed -> false
        }

    /**
     * Waits briefly on the database before the next step.
     */
    private suspend fun delayBeforeSync() {
        delay(10)
    }

    private suspend fun syncRemarketingConsent() {
        // When the tour is still to be shown, no consent is copied and the migration is simply
        // marked completed.
        if (preferencesSettings.shouldShowTour) {
            delayBeforeSync()
            trackingSettings.setStatus(MigrationStatus.Completed)
            return
        }

        val consent = dataPrivacyDatabase.getConsent(sleepingTimeInMilliseconds = 10)

        // With no stored consent there is nothing to copy, so the migration is completed without
        // an event.
        if (consent == null) {
            trackingSettings.setStatus(MigrationStatus.Completed)
            return
        }

        val preferences = listOf(
            DataProcessorPreference(DataProcessor.RemarketingFacebook, consent),
            DataProcessorPreference(DataProcessor.RemarketingGoogle, consent)
        )
        dataPrivacyDatabase.savePreferences(preferences)

        delayBeforeSync()

        // The event carries all stored preferences, re-read after the save and mapped for the app
        // language, not only the two remarketing entries.
        val newProcessorStatesMap = dataPrivacyDatabase.getAllPreferences().toTrackingMap(applicationInfo.language)

        val consentVersion = trackingSettings.gdprVersion
        // The same policy version is passed as both the new and the old privacy policy version.
        val updateEvent = GdprConsentChangeEvent(
            newProcessorStatesMap,
            ConsentChoice.CORRECTION,
            newPrivacyPolicyVersion = consentVersion,
            oldPrivacyPolicyVersion = consentVersion
        )
        trackingEventNotifier.track(updateEvent)
        // The Started status records whether consent was on: true gives
        // StartedWithPreviouslyEnabled, false gives StartedWithPreviouslyDisabled.
        if (consent) {
            trackingSettings.setStatus(MigrationStatus.StartedWithPreviouslyEnabled)
        } else {
            trackingSettings.setStatus(MigrationStatus.StartedWithPreviouslyDisabled)
        }
    }

    private suspend fun resetRemarketingConsent() {
        delayBeforeSync()
        trackingSettings.setStatus(MigrationStatus.Completed)
    }

    suspend fun updateConsent() {
        if (!isSyncPending) {
            return
        }
        when (applicationInfo.language) {
            Language.French -> syncRemarketingConsent()
            Language.German -> resetRemarketingConsent()
        }
    }
}
