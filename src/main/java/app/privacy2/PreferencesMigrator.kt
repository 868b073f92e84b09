/*
 * Supplies privacy preferences for every data processor, using stored choices where they exist and
 * derived defaults where they don't. Each public read first runs a one-time remarketing consent
 * update under a mutex, then reads the database. loadAllPreferences saves any derived defaults
 * and, when some stored preferences already existed, tracks a correction consent event. The two
 * save methods write straight to the database.
 */
package app.privacy2

import app.gdpr2.GdprConsentChangeEvent
import app.language4.ApplicationInfo
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.isAvailableFor
import app.privacy.toTrackingMap
import app.privacy.DataPrivacyDatabase
import app.tracking12.RemarketingConsentUpdater
import app.tracking2.TrackingEventProcessor
import settings.TrackingSettings
import consent3.ConsentChoice
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PreferencesMigrator(
    private val dataPrivacyDatabase: DataPrivacyDatabase,
    private val applicationInfo: ApplicationInfo,
    private val trackingSettings: TrackingSettings,
    private val trackingEventNotifier: TrackingEventProcessor,
    migrateOldRemarketingUseCase: RemarketingConsentUpdater,
) {

    // Cleared after the first run so the migration happens only once.
    private var migrateOldRemarketingUseCase: RemarketingConsentUpdater? = migrateOldRemarketingUseCase

    /**
     * Serialises runMigration so that concurrent first callers don't both run updateConsent; the
     * caller that waits then sees null.
     */
    private val mutex = Mutex()

    // Personalisation inherits a stored Kraken choice; otherwise the default depends on the application.
    private suspend fun resolveProcessor(dataProcessor: DataProcessor): DataProcessorPreference =
        if (dataProcessor == DataProcessor.Personalisation) {
            // Only Personalisation looks at Kraken: a stored Kraken choice passes on its enabled
            // flag, and with none the default is availability for the application.
            val preference = dataPrivacyDatabase.getPreference(DataProcessor.Kraken)
            if (preference != null) DataProcessorPreference(dataProcessor, preference.enabled) else DataProcessorPreference(
                dataProcessor,
                dataProcessor.isAvailableFor(applicationInfo)
            )
        } else {
            DataProcessorPreference(dataProcessor, dataProcessor.isAvailableFor(applicationInfo))
        }

    private suspend fun resolveMissingPreferences(preferences: List<DataProcessorPreference>): List<DataProcessorPreference> {
        // Keeps the processors that have no entry in the stored list, e.g. two stored out of five
        // gives three here.
        val processorsWithoutPreference =
            DataProcessor.entries.filterNot { processor -> preferences.any { it.dataProcessor == processor } }
        val resolvedPreferences = processorsWithoutPreference.map { resolveProcessor(it) }

        // Nothing was missing, so nothing is saved or tracked.
        if (resolvedPreferences.isEmpty()) return preferences

        val updatedPreferences = preferences + resolvedPreferences
        // With two of five stored, all five are saved and an event is tracked; on an empty store,
        // the defaults are saved but no event is sent.
        notifyPreferencesChanged(updatedPreferences, preferences.isNotEmpty())

        return updatedPreferences
    }

    private suspend fun runMigration() = mutex.withLock {
        // If updateConsent throws, the field isn't cleared, so the next read runs it again.
        migrateOldRemarketingUseCase?.updateConsent()
        migrateOldRemarketingUseCase = null
    }

    private suspend fun notifyPreferencesChanged(
        updatedPreferences: List<DataProcessorPreference>,
        hasHadOldPreferences: Boolean
    ) {
        dataPrivacyDatabase.savePreferences(updatedPreferences)
        // Old and new policy versions both come from the same setting, since this corrects consent
        // rather than accepting a new policy.
        if (hasHadOldPreferences) {
            trackingEventNotifier.track(
                GdprConsentChangeEvent(
                    consentMap = updatedPreferences.toTrackingMap(applicationInfo.language),
                    userGdprAction = ConsentChoice.CORRECTION,
                    oldPrivacyPolicyVersion = trackingSettings.gdprVersion,
                    newPrivacyPolicyVersion = trackingSettings.gdprVersion
                )
            )
        }
    }

    suspend fun getPreference(dataProcessor: DataProcessor): DataProcessorPreference {
        runMigration()
        // A derived default is returned here but not saved.
        return dataPrivacyDatabase.getPreference(dataProcessor) ?: resolveProcessor(dataProcessor)
    }

    suspend fun loadAllPreferences(): List<DataProcessorPreference> {
        runMigration()
        return resolveMissingPreferences(
            preferences = dataPrivacyDatabase.getAllPreferences(),
        )
    }

    suspend fun savePreference(
        preference: DataProcessorPreference,
    ) = dataPrivacyDatabase.savePreference(preference)

    suspend fun savePreferences(
        preferences: List<DataProcessorPreference>,
    ) = dataPrivacyDatabase.savePreferences(preferences)

}
