/*
 * Builds the header map for an outgoing request. It starts from fixed headers taken from
 * ApplicationInfo, then adds the headers each HeadersFetcher returns for the url. It then adds an
 * Authorization header, but only when AllowedHosts accepts the host and SharedAuthStorage yields a
 * token. Every step writes into one mutable map, so a later step replaces an earlier value under
 * the same key.
 */
package app.headers2

import app.auth.AllowedHosts
import app.auth.SharedAuthStorage
import app.language4.ApplicationInfo
import java.util.Locale

public class RequestHeaders(
    private val applicationInfo: ApplicationInfo,
    private val sharedAuthStorage: SharedAuthStorage,
    private val hostAuthorizationConfig: AllowedHosts,
    private val headersInjectors: List<HeadersFetcher>,
) {

    public suspend fun buildHeaders(url: String, host: String): Map<String, String> {

        val requestHeaders = mutableMapOf(
            Pair("appVersion", applicationInfo.versionName),
            Pair("platform", applicationInfo.platform),
            Pair(
                "delivery_channel",
                applicationInfo.devicePlatform.name.lowercase(Locale.ROOT)
            ),
            Pair("market", applicationInfo.language.code),
            Pair(
                "user_platform_category",
                applicationInfo.userPlatformCategory
            ),
            Pair("user_platform_os", applicationInfo.platform),
            Pair("user_app_version", applicationInfo.versionName),
            Pair("user_platform_os_ver", applicationInfo.osVersion),
            Pair("Taltatia-Api-Consumer", applicationInfo.platform),
            Pair(
                "Taltatia-Delivery-Channel",
                applicationInfo.devicePlatform.name.lowercase(Locale.ROOT)
            ),

            )

        // defaultHeaders names the same map object as requestHeaders, not a copy, so both names
        // see every later write.
        var defaultHeaders = requestHeaders

        // Injectors run in list order, and each can overwrite defaults or keys from earlier
        // injectors; for example, an injector returning a market entry replaces the language code.
        headersInjectors.forEach { headerInjector ->
            defaultHeaders.putAll(headerInjector.fetchHeaders(url))
        }

        // The returned map is a copy of the collected headers
        if (!hostAuthorizationConfig.isAllowedHost(host)) {
            return requestHeaders + defaultHeaders
        }
        // Runs after the injectors, so a token here replaces any Authorization an injector
        // supplied; a null token leaves the map unchanged.
        sharedAuthStorage.getAccessToken(false)?.let {
            defaultHeaders["Authorization"] = it
        }

        return requestHeaders + defaultHeaders
    }
}
