/*
 * Decides whether geofencing should run, then either configures and enables the manager or
 * disables it, logging a "geofence_start" event with the outcome each time. Configuration runs
 * right before enabling, keeping the order the configure use case requires.
 */
package com.taltatia.zenrorix.geofences.domain.usecase

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.geofences.GeofencesManager
import com.taltatia.zenrorix.firebase.FirebaseWrapper
import com.taltatia.settings.AppSettings

@ApplicationScope
class EnableGeofencesUseCase(
    private val configureGeofencesUseCase: ConfigureGeofencesUseCase,
    private val geofencesManager: GeofencesManager,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val firebaseWrapper: FirebaseWrapper
) {

    private fun hasGpsPermission() =
        when {
            applicationInfo.features.hasGdprOnboarding -> {
                val hasAnyGdprActionTaken = appSettings.tracking.hasAnyGdprActionTaken
                val shouldShowTour = appSettings.preferences.shouldShowTour
                // With GDPR onboarding: no GDPR action taken while the tour is pending gives
                // false; an action taken gives the stored location permission; neither an action
                // nor a pending tour gives true. Without GDPR onboarding, permission is assumed.
                when {
                    hasAnyGdprActionTaken || shouldShowTour -> {
                        when {
                            !hasAnyGdprActionTaken -> false
                            else -> appSettings.tracking.hasLocationTrackingPermission
                        }
                    }
                    else -> true
                }
            }
            else -> true
        }

    fun run() {
        // Both the permission check and the manager's opt-in must hold; if either fails, the
        // manager is disabled.
        val shouldEnableGeofencing = hasGpsPermission() && geofencesManager.isOptedIn()

        when {
            shouldEnableGeofencing -> {
                configureGeofencesUseCase.run()
                geofencesManager.enable()
                firebaseWrapper.logCustomEvent("geofence_start", mapOf("enabled" to true))
            }
            else -> {
                geofencesManager.disable()
                firebaseWrapper.logCustomEvent("geofence_start", mapOf("enabled" to false))
            }
        }
    }
}
