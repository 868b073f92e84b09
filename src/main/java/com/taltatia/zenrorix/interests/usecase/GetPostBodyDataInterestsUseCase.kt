/*
 * Collects user session, app, screen, device, locale and network details into a flat map with
 * dotted keys. It serializes that map to JSON and returns a form-encoded string carrying the
 * installation or session id plus the JSON as trackingOverride. The map is a field shared across
 * calls, and each run writes every key again, so earlier values are overwritten rather than
 * accumulated.
 */
package com.taltatia.zenrorix.interests.usecase

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.common.util.DeviceUtils
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.getScreenId
import com.taltatia.zenrorix.tracking.screen.getScreenName
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import app.network2.NetworkType
import java.net.URLEncoder
import java.util.Locale

class GetPostBodyDataInterestsUseCase(
    private val applicationInfo: ApplicationInfo,
    private val deviceUtils: DeviceUtils,
    private val installationManager: InstallationManager,
    private val cognitoRepository: CognitoRepository,
    private val networkConfigurationProvider: NetworkConfigurationProvider,
    private val screenTrackingManager: ScreenTrackingManager,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider,
    private val jsonSerializer: JsonSerializer
) {

    /**
     * Lowercased with Locale.US and stripped of all whitespace; for example "My App" becomes
     * "myapp".
     */
    private val appName = applicationInfo.name.lowercase(Locale.US).replace("\\s".toRegex(), "")
    private val params = HashMap<String, Any>()

    private fun urlEncode(value: Any) = URLEncoder.encode(value.toString(), "UTF-8")

    @Suppress("MagicNumber")
    fun run(): String {
        params.apply {
            put("user_session.advertising_id", googleAdvertiserIdProvider.getAdvertiserId())
            // A missing cached id is sent as an empty string rather than omitted.
            put("user_session.taltatia_user_id", cognitoRepository.cachedCognitoId ?: "")
            put("user_session.taltatia_install_id", installationManager.installationOrSessionId)
            put("app.name", appName)
            put("app.version", applicationInfo.version)
            put("app.build", applicationInfo.versionCode.toString())
            put("screen.name", screenTrackingManager.currentScreen.getScreenName())
            put("screen.uuid", screenTrackingManager.currentScreen.getScreenId().orEmpty())
            put("screen.source", screenTrackingManager.previousScreen.getScreenName())
            put("device.manufacturer", deviceUtils.deviceManufacturer)
            put("device.model", deviceUtils.deviceModel)
        }

        @Suppress("DEPRECATION")
        params["device.user_locale"] = Locale.getDefault().toString()

        val networkConfiguration = networkConfigurationProvider.getNetworkConfiguration()
        // On Mobile this reports the mobile network type's userFriendlyName, or "UNKNOWN" when
        // that is null; otherwise it reports the enum name of the current network type.
        params["network.type"] = if (networkConfiguration.currentNetworkType == NetworkType.Mobile) {
            networkConfiguration.mobileNetworkType?.userFriendlyName ?: "UNKNOWN"
        } else {
            networkConfiguration.currentNetworkType.name
        }
        // True whenever a mobile network type is known, even if the current network is not Mobile.
        params["network.cellular"] = networkConfiguration.mobileNetworkType != null
        params["network.wifi"] = networkConfiguration.currentNetworkType == NetworkType.WiFi
        params["network.carrier"] = networkConfiguration.mobileOperatorName ?: "UNKNOWN"

        // toMap hands the serializer a copy, not the reused field itself.
        val jsonParam = jsonSerializer.toJson(params.toMap())

        // The whole JSON is form-encoded as one value, so braces and quotes become percent
        // escapes; for example '{' becomes %7B.
        return "userInstallationId=" + urlEncode(installationManager.installationOrSessionId) + "&trackingOverride=" + urlEncode(jsonParam)
    }
}
