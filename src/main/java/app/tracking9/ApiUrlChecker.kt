/*
 * Reports whether a URL begins with the dynamic brochure base URL read from the API settings at
 * each check; null gives false.
 */
package app.tracking9

import app.apiconfig.ApiSettingsSource

class ApiUrlChecker(
    private val apiConfigProvider: ApiSettingsSource
) {
    fun isApiUrl(url: String?): Boolean {
        if (url == null) return false
        val apiUrl = apiConfigProvider.getConfiguration().dynamicBrochureBaseUrl
        return url.startsWith(apiUrl)
    }

}
