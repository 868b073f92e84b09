/*
 * Saves consent choices per data processor and passes each one to the matching SDK wrapper by
 * granting, revoking or setting a flag. updatePreference and updatePreferences save first and then
 * apply; any thrown error becomes a failed Result. applyChangeSource replays every stored choice,
 * or per-app defaults before onboarding is seen or finished. It then completes a pending
 * remarketing migration and sends one map of user properties to both Firebase wrappers. resetState
 * re-initialises the wrappers, but skips the two Firebase ones when the feature flag disables
 * Firebase.
 */
package app.gdpr

import app.adjust.AdjustEventHandler
import app.language4.ApplicationInfo
import app.language4.Language
import consent3.ChangeSource
import app.experiments.AbTestManager
import app.firebase.FirebaseAnalyticsWrapper
import app.firebase.FirebaseCrashlyticsWrapper
import app.logging.Logger
import marketing.MarketingTracker
import app.privacy2.PreferencesMigrator
import app.privacy.DataProcessor
import app.privacy.DataProcessorPreference
import app.privacy.MigrationStatus
import app.privacy.isEnabledFor
import app.privacy.setStatus
import app.privacy.toStatus
import app.settings.AppSettings
import app.tracking7.TrackingRepository
import domain.IsLocationEnabledUseCase
import geofence.GeofenceStarter
import privacy.consent.DataProcessorPreferenceUpdater
import support.zendesk.SupportNavigator

/**
 * The class keeps no state beyond its collaborators and reads appSettings and applicationInfo
 * fresh on each call.
 */
internal class ConsentManager constructor(private val zendeskWrapper: SupportNavigator,
                                 private val thirdPartyMarketingTracker: MarketingTracker,
                                 private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
                                 private val firebaseCrashlyticsWrapper: FirebaseCrashlyticsWrapper,
                                 private val adjustTracker: AdjustEventHandler,
                                 private val appSettings: AppSettings,
                                 private val applicationInfo: ApplicationInfo,
                                 private val dataProcessorPreferenceRepository: PreferencesMigrator,
                                 private val krakenV3Tracker: TrackingRepository,
                                 private val enableGeofencesUseCase: GeofenceStarter,
                                 private val abTestManager: AbTestManager,
                                 private val hasLocationPermissionsUseCase: IsLocationEnabledUseCase) :
    DataProcessorPreferenceUpdater {
    /**
     * Sends one preference to its SDK based on dataProcessor. Exceptions thrown by a wrapper are
     * not caught here; the callers catch them.
     */
    private suspend fun applyPreference(dataProcessorPreference: DataProcessorPreference,
                                        changeSource: ChangeSource) {
        when (dataProcessorPreference.dataProcessor) {
            DataProcessor.FirebaseAnalytics -> applyFirebaseAnalytics(dataProcessorPreference.enabled,
                                                                      changeSource)

            // Crashlytics ignores isEnabled: it is granted unless
            // applicationInfo.features.isFirebaseDisabled.
            DataProcessor.FirebaseCrashlytics -> applyFirebaseCrashlytics(changeSource)
            // If enabled is true the wrapper is granted, otherwise it is revoked, and changeSource
            // is passed through; the Adjust, Marketing and Apptimize branches follow the same
            // pattern.
            DataProcessor.Zendesk -> {
                if (dataProcessorPreference.enabled) {
                    zendeskWrapper.grant(changeSource)
                } else {
                    zendeskWrapper.revoke(changeSource)
                }
            }
            DataProcessor.Adjust -> {
                if (dataProcessorPreference.enabled) {
                    adjustTracker.grant(changeSource)
                } else {
                    adjustTracker.revoke(changeSource)
                }
            }

            DataProcessor.Marketing -> {
                if (dataProcessorPreference.enabled) {
                    thirdPartyMarketingTracker.grant(changeSource)
                } else {
                    thirdPartyMarketingTracker.revoke(changeSource)
                }
            }
            // Personalisation sets a flag on the marketing tracker instead of granting or revoking
            // it.
            DataProcessor.Personalisation -> {
                thirdPartyMarketingTracker.setPersonalisation(dataProcessorPreference.enabled)
            }
            DataProcessor.RemarketingGoogle -> {
                // Other change sources leave both remarketing flags as they are here; on AppStart,
                // applyGdprStartup may set them instead.
                if (changeSource == ChangeSource.Manual) {
                    firebaseAnalyticsWrapper.setRemarketingEnabled(dataProcessorPreference.enabled)
                    // Both wrappers get the same enabled value.
                    adjustTracker.setOptOut(dataProcessorPreference.enabled)
                }
            }

            DataProcessor.Kraken -> {
                krakenV3Tracker.setOptIn(dataProcessorPreference.enabled)
            }
            // These processors trigger nothing here, but applyChangeSource still records their
            // value in the user properties.
            DataProcessor.RemarketingTikTok,
            DataProcessor.RemarketingFacebook,
            DataProcessor.RemarketingGMP,
            DataProcessor.RemarketingSnapchat,
            DataProcessor.Geolocation -> {
            }
            // Geofencing is started whatever value enabled holds.
            DataProcessor.Radar -> {
                enableGeofencesUseCase.startGeofencing()
            }
            DataProcessor.Apptimize -> {
                if(dataProcessorPreference.enabled) {
                    abTestManager.grant(changeSource)
                } else {
                    abTestManager.revoke(changeSource)
                }
            }
        }
    }

    /**
     * Only runs when stored choices are in use: callers pass showNewConsentQuestions as
     * hasSelectedSdksForOnboarding.
     */
    private fun applyGdprStartup(changeSource: ChangeSource, hasSelectedSdksForOnboarding: Boolean) {
        if (!hasSelectedSdksForOnboarding) {
            return
        }
        // This when has no else branch, so French and German must cover every Language value; a
        // new language needs a branch here and in applyFirebaseAnalytics.
        val isFrench = when (applicationInfo.language) {
            Language.French -> true
            Language.German -> false
        }
        // On app start, finish a pending remarketing migration
        if (changeSource == ChangeSource.AppStart && isFrench) {
            // Setting the status to Completed sends later app starts into the empty branch, so the
            // migration runs at most once.
            when (appSettings.tracking.toStatus()) {
                MigrationStatus.Unknown,
                MigrationStatus.Completed -> {}
                // For example, a stored StartedWithPreviouslyEnabled sets remarketing to true and
                // opt-out to true, then records Completed.
                MigrationStatus.StartedWithPreviouslyEnabled -> {
                    firebaseAnalyticsWrapper.setRemarketingEnabled(true)
                    adjustTracker.setOptOut(true)
                    appSettings.tracking.setStatus(MigrationStatus.Completed)
                }
                MigrationStatus.StartedWithPreviouslyDisabled -> {
                    firebaseAnalyticsWrapper.setRemarketingEnabled(false)
                    adjustTracker.setOptOut(false)
                    appSettings.tracking.setStatus(MigrationStatus.Completed)
                }
            }
        }
    }

    /**
     * If the Firebase flag is disabled, analytics is revoked whatever isAllowed says.
     */
    private fun applyFirebaseAnalytics(isAllowed: Boolean, changeSource: ChangeSource) {
        if (applicationInfo.features.isFirebaseDisabled) {
            firebaseAnalyticsWrapper.revoke(changeSource)
            return
        }

        val result = when (applicationInfo.language) {
            Language.French -> true
            Language.German -> false
        }
        // French always grants. German grants only when isAllowed is true. For example, German
        // with false revokes, while French with false still grants.
        if (isAllowed || result) {
            firebaseAnalyticsWrapper.grant(changeSource)
        } else {
            firebaseAnalyticsWrapper.revoke(changeSource)
        }
    }

    /**
     * Depends only on the feature flag, never on the user's choice.
     */
    private fun applyFirebaseCrashlytics(changeSource: ChangeSource) {
        if (applicationInfo.features.isFirebaseDisabled) {
            firebaseCrashlyticsWrapper.revoke(changeSource)
        } else {
            firebaseCrashlyticsWrapper.grant(changeSource)
        }
    }

    /**
     * The whole list is saved before any item is applied. If saving throws, nothing is applied. If
     * one apply throws, the remaining items are skipped even though all were saved, and the
     * failure is returned.
     */
    override suspend fun updatePreferences(dataProcessorPreferences: List<DataProcessorPreference>,
                                           changeSource: ChangeSource): Result<Boolean> {
        return try {
            dataProcessorPreferenceRepository.savePreferences(dataProcessorPreferences)
            dataProcessorPreferences.forEach { preference ->
                applyPreference(preference, changeSource)
            }
            Result.success(true)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Uses the same save-then-apply order as updatePreferences, for a single preference.
     */
    override suspend fun updatePreference(dataProcessorPreference: DataProcessorPreference,
                                          changeSource: ChangeSource): Result<Boolean> {
        return try {
            dataProcessorPreferenceRepository.savePreference(dataProcessorPreference)
            applyPreference(dataProcessorPreference, changeSource)
            Result.success(true)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The Firebase wrappers are initialised only when Firebase is not disabled by the feature
     * flag.
     */
    override fun resetState() {
        adjustTracker.init()
        zendeskWrapper.init()
        if (!applicationInfo.features.isFirebaseDisabled) {
            firebaseAnalyticsWrapper.init()
            firebaseCrashlyticsWrapper.init()
        }
        thirdPartyMarketingTracker.init()
    }

    override suspend fun applyChangeSource(changeSource: ChangeSource) {
        // Stored choices are used once the SDK selection is recorded or onboarding is finished; otherwise defaults apply
        val showNewConsentQuestions =
            appSettings.tracking.hasSeenGdprOnboarding || !appSettings.preferences.shouldShowTour

        // Maps each processor name to "enabled" or "disabled" for the user properties.
        val additionalParams = mutableMapOf<String, String>()

        try {
            val allSoftDataProcessors = dataProcessorPreferenceRepository.loadAllPreferences()
            for (processor in allSoftDataProcessors) {
                val dataType = processor.dataProcessor
                val enabled = if (showNewConsentQuestions) {
                    processor.enabled
                } else {
                    dataType.isEnabledFor(applicationInfo)
                }

                Logger.debug("Setting up 3rd party $dataType with enabled = $enabled")

                // The inner try stops one failing SDK from blocking the rest; a failed processor
                // is recorded as "disabled".
                try {
                    applyPreference(DataProcessorPreference(dataType, enabled), changeSource)
                    additionalParams[dataType.name] = if (enabled) "enabled" else "disabled"
                } catch (e: Throwable) {
                    Logger.warn(e, "Could not toggle $dataType to $enabled").log()
                    additionalParams[dataType.name] = "disabled"
                }
            }
        } catch (e: Throwable) {
            // If loading fails, no processor is applied. The migration step and the user
            // properties still run, but the map has no processor entries.
            Logger.error(e, "Error loading Sdklist from preferences").log()
        }

        applyGdprStartup(changeSource, showNewConsentQuestions)

        // With the map plus operator, keys in the right-hand map overwrite the same keys from
        // additionalParams.
        val userProperties = additionalParams + mapOf(
            "hasLocationTrackingPerm" to if (hasLocationPermissionsUseCase.isLocationEnabled()) "Yes" else "No",
            "hasSeenGdprOnboarding" to if (appSettings.tracking.hasSeenGdprOnboarding) "Yes" else "No",
            "privacyPolicyVersion" to appSettings.tracking.gdprVersion.toString(),
            "hasFinishedOnboarding" to if (!appSettings.preferences.shouldShowTour) "Yes" else "No"
        )
        // Both wrappers receive the identical map.
        firebaseAnalyticsWrapper.setUserProperties(userProperties)
        firebaseCrashlyticsWrapper.setUserProperties(userProperties)
    }
}
