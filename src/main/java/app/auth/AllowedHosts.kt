/*
 * Turns four configured API URLs into host names once, at construction, and answers whether a
 * given host is one of them; a URL that fails to parse is logged and left out.
 */
package app.auth

import app.apiconfig.ApiSettingsSource
import app.logging.Logger
import java.net.MalformedURLException
import java.net.URL

class AllowedHosts(apiConfigProvider: ApiSettingsSource) {

    private val hosts = listOf(
        apiConfigProvider.getConfiguration().contentApiUrl,
        apiConfigProvider.getConfiguration().globalAccountApiUrl,
        apiConfigProvider.getConfiguration().destinationsApiUrl,
        apiConfigProvider.getConfiguration().krakenBaseUrl,
    )
        .mapNotNull {
            try {
                URL(it).host
            } catch (e: MalformedURLException) {
                Logger.error(e, "Misconfigured url $it")
                null
            }
        }

    /**
     * Exact string match on the host alone, so ports, paths and case differences are not
     * normalised.
     */
    fun isAllowedHost(host: String): Boolean {
        return hosts.contains(host)
    }

}
