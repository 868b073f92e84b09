/*
 * Builds the user id and metadata map for the geofences manager and passes both to its configure
 * call in one step. The tracking opt-out setting is read separately by the id lookup and by the
 * metadata builder. When opted out, the id is null and the account and user id entries are left
 * out, while the app, market and platform details are always sent.
 */
package com.taltatia.zenrorix.geofences.domain.usecase

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.geofences.GeofencesManager
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.settings.AppSettings

/**
 * Configures geofences, needs to be called before [EnableGeofencesUseCase]
 */
@ApplicationScope
class ConfigureGeofencesUseCase(
    private val geofencesManager: GeofencesManager,
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val cognitoRepository: CognitoRepository,
    private val installationManager: InstallationManager
) {

    private fun getMetaData(): Map<String, Any> {
        val trackingOptOut = appSettings.tracking.isTrackingOptOut

        val meta =
            mutableMapOf<String, Any>(
                "app__build" to applicationInfo.versionCode.toString(),
                "app__name" to applicationInfo.name,
                "app__package_name" to applicationInfo.applicationId,
                "app__version" to applicationInfo.version,
                "delivery_channel" to applicationInfo.deliveryChannel.value,
                "market" to applicationInfo.market.value,
                "tracking__limited" to trackingOptOut,
                "user_platform_category" to applicationInfo.userPlatformCategory,
                "user_platform_os" to applicationInfo.platform,
                "user_platform_os_ver" to applicationInfo.osVersion
            )

        // Account and user identifiers are added only when tracking is not opted out, and each is
        // skipped on its own when its cached value is null.
        if (!trackingOptOut) {
            appSettings.user.taltatiaAccountId?.let {
                meta["user_session__taltatia_account_id"] = it
            }
            cognitoRepository.cachedCognitoId?.let {
                meta["user_session__taltatia_user_id"] = it
            }
        }

        // Returns a read-only copy of the map built above.
        return meta.toMap()
    }

    /**
     * Returns the installation or session id only when tracking is allowed; opted-out users are
     * configured with a null id.
     */
    private fun getUserId(): String? =
        when (appSettings.tracking.isTrackingOptOut) {
            false -> installationManager.getAppInstallationOrSessionId().value
            true -> null
        }

    fun run() {
        geofencesManager.configure(
            userId = getUserId(),
            metadata = getMetaData()
        )
    }
}
