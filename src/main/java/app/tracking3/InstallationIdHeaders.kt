/*
 * Sends the installation identifier under three header names on every request, regardless of the
 * url and with no tracking check.
 */
package app.tracking3

import app.headers2.HeadersFetcher
import identity.IdentityProvider

class InstallationIdHeaders(
    private val installationIdProvider: IdentityProvider,
) : HeadersFetcher {

    override suspend fun fetchHeaders(url: String): Map<String, String> {
        // Read from the provider on each call, not held in this class.
        val installationId = installationIdProvider.identifier().value
        return mapOf(
            "installationId" to installationId,
            "user_installation_id" to installationId,
            "X-Installation-ID" to installationId
        )
    }
}
