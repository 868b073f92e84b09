/*
 * Builds a form-encoded string "trackingOverride=<json>" that describes the app, device, user
 * session, current and previous screen and network state. Each call to run() empties the shared
 * params map, fills it from the injected providers, serializes a snapshot of it to JSON, then
 * URL-encodes that JSON. Keys are dotted names such as "app.version". The map is instance state
 * reused across calls, so run() must clear it first.
 */
package com.taltatia.zenrorix.dynamic_viewer.usecase

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider
import com.taltatia.common.util.DeviceUtils
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.getScreenId
import com.taltatia.zenrorix.tracking.screen.getScreenName
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import app.network2.NetworkType
import com.taltatia.settings.AppSettings

import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

class GetPostBodyDataDynamicViewerUseCase(
    private val applicationInfo: ApplicationInfo,
    private val deviceUtils: DeviceUtils,
    private val installationManager: InstallationManager,
    private val cognitoRepository: CognitoRepository,
    private val networkConfigurationProvider: NetworkConfigurationProvider,
    private val userSessionSnippetProvider: PrivacyAwareUserSessionSnippetProvider,
    private val screenTrackingManager: ScreenTrackingManager,
    private val googleAdvertiserIdProvider: GoogleAdvertiserIdProvider,
    private val jsonSerializer: JsonSerializer,
    private val appSettings: AppSettings
) {

    /**
     * Holds the key/value pairs for one run() call. Values may be strings, booleans or null, and
     * the JSON serializer receives them as they are.
     */
    private val params = HashMap<String, Any?>()

    private fun urlEncode(param: Any): String {
        // Uses form encoding, so spaces become "+" and the JSON braces and quotes become percent
        // escapes.
        return URLEncoder.encode(param.toString(), "UTF-8")
    }

    fun run(): String {
        val trackingOptOut = appSettings.tracking.isTrackingOptOut
        // Clearing matters because "tracking.limited" is only ever put, never removed, so without
        // it an earlier opted-out call would leave it set.
        params.clear()

        // Removes all whitespace after lowercasing, so "My App" becomes "myapp".
        val appName = applicationInfo.name.lowercase(Locale.US).replace("\\s".toRegex(), "")
        params["user_platform_os"] = applicationInfo.platform
        params["user_platform_category"] = applicationInfo.userPlatformCategory
        params["user_session.advertising_id"] = googleAdvertiserIdProvider.getAdvertiserId()
        params["user_session.session_id"] = userSessionSnippetProvider.snippet.sessionId
        // A missing cached id becomes an empty string, so the key is always present.
        params["user_session.taltatia_user_id"] = cognitoRepository.cachedCognitoId ?: ""
        params["user_session.taltatia_install_id"] = installationManager.installationOrSessionId
        params["app.name"] = appName
        params["app.version"] = applicationInfo.version
        params["app.build"] = applicationInfo.versionCode.toString()
        params["device.manufacturer"] = deviceUtils.deviceManufacturer
        params["device.model"] = deviceUtils.deviceModel
        params["device.user_locale"] = Locale.getDefault().toString()
        params["screen.name"] = screenTrackingManager.currentScreen.getScreenName()
        params["screen.uuid"] = screenTrackingManager.currentScreen.getScreenId()
        params["screen.source"] = screenTrackingManager.previousScreen.getScreenName()

        val networkConfiguration = networkConfigurationProvider.getNetworkConfiguration()
        val isWifi = networkConfiguration.currentNetworkType == NetworkType.WiFi
        params["network.wifi"] = isWifi
        // A null operator name is sent as "UNKNOWN".
        params["network.carrier"] = networkConfiguration.mobileOperatorName ?: "UNKNOWN"
        // True whenever a mobile network type is reported, even while the current network is WiFi.
        params["network.cellular"] = networkConfiguration.mobileNetworkType != null
        // On mobile this sends the mobile type's friendly name, falling back to "UNKNOWN". On any
        // other network it sends the enum constant name, such as "WiFi".
        params["network.type"] = if (networkConfiguration.currentNetworkType == NetworkType.Mobile) {
            networkConfiguration.mobileNetworkType?.userFriendlyName ?: "UNKNOWN"
        } else {
            networkConfiguration.currentNetworkType.name
        }
        // This key is added only when the user opted out. Otherwise it is absent rather than
        // false.
        if (trackingOptOut) {
            params["tracking.limited"] = true
        }
        // toMap() hands the serializer a copy, so later changes to params do not touch it.
        val jsonString = jsonSerializer.toJson(params.toMap())
        return "trackingOverride=" + urlEncode(jsonString)
    }
}
