/*
 * Appends tracking query parameters to a URL, collecting app details, platform info, session
 * identifiers, geolocation and the tracking opt-out flag. appendTrackingParams parses the URL with
 * Uri, appends all fourteen parameters in a fixed order and rebuilds the string. Existing query
 * parameters are kept, and parameters with the same name are added again rather than replaced.
 */
package com.taltatia.common.utils

import android.net.Uri
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.AppSnippetProvider
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.GeoSnippetProvider
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers.PrivacyAwareUserSessionSnippetProvider
import com.taltatia.settings.AppSettings

/**
 * Each call reads the providers' snippet properties and the settings at that moment. The session
 * and geo snippets are each read twice per call.
 */
class UrlModifierImpl(
    private val applicationInfo: ApplicationInfo,
    private val appSnippetProvider: AppSnippetProvider,
    private val userSessionSnippetProvider: PrivacyAwareUserSessionSnippetProvider,
    private val geoSnippetProvider: GeoSnippetProvider,
    private val appSettings: AppSettings
): UrlModifier {

    /**
     * Adds tracking parameters to the given url.
     * @param url the source Url
     * @param  isFromDeeplink the flag indicates whether url is from Push (true) or Shelf (default value = false)
     */
    override fun appendTrackingParams(url: String, isFromDeeplink: Boolean): String =
        appSnippetProvider.snippet.let { appSnippet ->
            Uri.parse(url).buildUpon()
                .appendQueryParameter(PARAM_VISIT_ORIGIN, ORIGIN)
                .appendQueryParameter(PARAM_SOURCE, if (isFromDeeplink) SOURCE_PUSH else SOURCE_SHELF)
                .appendQueryParameter(PARAM_USER_PLATFORM_CATEGORY, applicationInfo.userPlatformCategory)
                .appendQueryParameter(PARAM_USER_PLATFORM_OS, applicationInfo.platform)
                .appendQueryParameter(PARAM_USER_PLATFORM_OS_VER, applicationInfo.osVersion)
                .appendQueryParameter(PARAM_SESSION_ID, userSessionSnippetProvider.snippet.sessionId)
                .appendQueryParameter(PARAM_TALTATIA_INSTALL_ID, userSessionSnippetProvider.snippet.installId)
                .appendQueryParameter(PARAM_APP_BUILD, appSnippet.build)
                .appendQueryParameter(PARAM_APP_PACKAGE_NAME, appSnippet.packageName)
                .appendQueryParameter(PARAM_APP_VERSION, appSnippet.version)
                .appendQueryParameter(PARAM_APP_NAME, appSnippet.name)
                .appendQueryParameter(PARAM_LAT, geoSnippetProvider.snippet.lat.toString())
                .appendQueryParameter(PARAM_LNG, geoSnippetProvider.snippet.lng.toString())
                .appendQueryParameter(PARAM_TRACKING_LIMITED, setOf(appSettings.tracking.isTrackingOptOut).map {  if (it) "1" else "0" }.first())
                .build().toString()
        }

    /**
     * These are the query keys sent by appendTrackingParams. For a URL with the query a=1, the
     * result begins a=1&visitOrigin=inapp&source=shelf when isFromDeeplink is false.
     */
    companion object {
        const val PARAM_VISIT_ORIGIN = "visitOrigin"
        const val PARAM_SOURCE = "source"
        const val PARAM_USER_PLATFORM_CATEGORY = "userPlatformCategory"
        const val PARAM_USER_PLATFORM_OS = "userPlatformOs"
        const val PARAM_USER_PLATFORM_OS_VER = "userPlatformOsVer"
        const val PARAM_SESSION_ID = "sessionId"
        const val PARAM_TALTATIA_INSTALL_ID = "taltatiaInstallId"
        const val PARAM_APP_BUILD = "appBuild"
        const val PARAM_APP_PACKAGE_NAME = "appPackageName"
        const val PARAM_APP_VERSION = "appVersion"
        const val PARAM_APP_NAME = "appName"
        const val PARAM_LAT = "lat"
        const val PARAM_LNG = "lng"
        /**
         * Carries 1 when the user has opted out of tracking in AppSettings, and 0 otherwise.
         */
        const val PARAM_TRACKING_LIMITED = "trackingLimited"

        const val ORIGIN = "inapp"
        /**
         * Sent as source when isFromDeeplink is true. SOURCE_SHELF is used otherwise, including
         * when the interface's default of false applies.
         */
        const val SOURCE_PUSH = "crm-push"
        const val SOURCE_SHELF = "shelf"
    }
}
