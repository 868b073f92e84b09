package geofence

import settings.AppSettings
import app.firebase.FirebaseAnalyticsWrapper
import analytics.di.AnalyticsTracker
import app.language4.ApplicationInfo
import app.language4.Language
import app.tracking12.ThemeProvider
import domain.IsLocationEnabledUseCase

/**
 * Class use case checks if location permissions and attribution and if fulfilled initializes
 * geofences.
 */
class GeofenceStarter(
    private val configureGeofencesUseCase: GeofenceStatusReporter,
    private val geofencesManager: AnalyticsTracker,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val isRadarEnabledUseCase: ThemeProvider,
    private val hasLocationPermissionsUseCase: IsLocationEnabledUseCase,
) {

    /**
     * Starts the geofencing if all preconditions are met. After the attempt analytics are sent (enabled true/false).
     */
    suspend fun startGeofencing() {
        // If either check fails, the manager is reset. Both branches log geofence_start with the
        // outcome.
        if (!isGeofencingAllowed() || !isRadarEnabledUseCase()) {
            geofencesManager.reset()
            firebaseAnalyticsWrapper.logEvent("geofence_start", mapOf("enabled" to false))
        } else {
            // The status is reported before the flush.
            configureGeofencesUseCase.reportStatus()
            geofencesManager.flush()
            firebaseAnalyticsWrapper.logEvent("geofence_start", mapOf("enabled" to true))
        }
    }

    private fun isGeofencingAllowed(): Boolean = when (applicationInfo.language) {
        Language.French -> {
            val isFranceGeofenceEnabled = appSettings.tracking.hasLocationTrackingPermission
            val isAttributionAccepted = appSettings.tracking.thirdParty.isAdjustEnabled
            when {
                // In France, geofencing is blocked when either the geofence setting or attribution
                // consent is off. If the setting is off but consent is accepted, it is blocked.
                // If both are on, location permission decides.
                !isFranceGeofenceEnabled || !isAttributionAccepted -> false
                !isFranceGeofenceEnabled -> false
                else -> hasLocationPermissionsUseCase.isLocationEnabled()
            }
        }

        // Germany needs no setting, consent or permission check.
        Language.German -> true
    }
}
