package geofence

import settings.UserSettings
import analytics.di.AnalyticsTracker
import app.language4.ApplicationInfo
import identity.IdentityProvider
import app.tracking12.IsInternalTrackingEnabledUseCase

/**
 * Configures the geofences with the installation id and the app's analytics params.
 */
class GeofenceStatusReporter(
    private val geofencesManager: AnalyticsTracker,
    private val userSettings: UserSettings,
    private val applicationInfo: ApplicationInfo,
    private val installationIdProvider: IdentityProvider,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
) {

    suspend fun reportStatus() {
        val functionalTracking = isInternalTrackingEnabledUseCase()
        // Limited tracking is the inverse of the internal tracking flag, and this one value
        // controls both the installation id and the params.
        val shouldTrackLimited = !functionalTracking

        geofencesManager.trackEvent(
            userId = getInstallationId(shouldTrackLimited),
            metadata = buildAnalyticsParams(shouldTrackLimited)
        )
    }

    /**
     * When tracking is limited, the installation id is null, so it is not sent.
     */
    private fun getInstallationId(shouldTrackLimited: Boolean) =
        when (shouldTrackLimited) {
            true -> null
            false -> installationIdProvider.identifier().value
        }

    /**
     * Builds the analytics params for the geofences with the following keys:
     * - the user's account id, if available and tracking is not limited.
     * - "app__package_name": the app package name
     * - "app__name": the app name
     * - "app__build": the app build number
     * - "app__version": the app version
     * - "tracking__limited": whether tracking is limited
     * - "user_platform_os": the platform os
     * - "user_platform_category": the platform category
     * - "user_platform_os_ver": the platform os version
     * - "market": the app market
     * - "delivery_channel": the app delivery channel
     */
    private fun buildAnalyticsParams(shouldTrackLimited: Boolean): Map<String, Any> {
        val params = mutableMapOf<String, Any>(
            "app__build" to applicationInfo.versionCode.toString(),
            "app__name" to applicationInfo.appName,
            "app__package_name" to applicationInfo.packageName.value,
            "app__version" to applicationInfo.versionName,
            "delivery_channel" to applicationInfo.devicePlatform.name.lowercase(),
            "market" to applicationInfo.language.code,
            "tracking__limited" to shouldTrackLimited,
            "user_platform_category" to applicationInfo.userPlatformCategory,
            "user_platform_os" to applicationInfo.platform,
            "user_platform_os_ver" to applicationInfo.osVersion
        )
        // The account id key is added only when tracking is not limited and an account id exists.
        // A null id leaves the key out.
        if (!shouldTrackLimited) {
            userSettings.taltatiaAccountId?.let{ id ->
                params["user_session__taltatia_account_id"] = id
            }
        }
        // Returns a read-only copy, so later changes to params do not reach the caller.
        return params.toMap()
    }

}
