/*
 * Fills the {UUID}, {LATITUDE} and {LONGITUDE} placeholders of a URL with the installation or
 * session id and the last known user location.
 */
package com.taltatia.zenrorix.network

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase

@ApplicationScope
class WebUrlParametersMapperImpl(
    private val installationManager: InstallationManager,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase
) : WebUrlParametersMapper {

    override suspend fun map(url: String?): String? {
        // A null URL is returned as null.
        if (url == null) return url

        // The location is looked up only when a latitude or longitude placeholder is present, so a
        // URL with just {UUID} skips that suspend call. For example, "a?id={UUID}" becomes "a?id="
        // followed by the id.
        return if (!url.contains("{LATITUDE}") && !url.contains("{LONGITUDE}")) {
            url
                .replace(URL_PARAM_UUID.toRegex(), installationManager.installationOrSessionId)
        } else {
            val userLocation = getLastUserLocationUseCase.run()
            url
                .replace(URL_PARAM_UUID.toRegex(), installationManager.installationOrSessionId)
                .replace(URL_PARAM_LAT.toRegex(), userLocation.latitude.toString())
                .replace(URL_PARAM_LNG.toRegex(), userLocation.longitude.toString())
        }
    }

    companion object {
        /**
         * The braces are escaped because each pattern goes through toRegex(), where an unescaped
         * brace has a special meaning.
         */
        private const val URL_PARAM_UUID = "\\{UUID\\}"
        private const val URL_PARAM_LAT = "\\{LATITUDE\\}"
        private const val URL_PARAM_LNG = "\\{LONGITUDE\\}"
    }
}
