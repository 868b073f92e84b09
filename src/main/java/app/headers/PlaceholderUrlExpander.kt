/*
 * Fills URL templates by replacing {UUID} with the installation identifier. {LATITUDE} and
 * {LONGITUDE} are replaced with the last user location only when the URL holds one of them.
 */
package app.headers

import domain.GetUserLocationUseCase
import identity.IdentityProvider

class PlaceholderUrlExpander(
    private val installationIdProvider: IdentityProvider,
    private val getLastUserLocationUseCase: GetUserLocationUseCase
): UrlExpander {

    override suspend fun expandUrl(url: String?): String? {
        if (url == null) return null

        // The identifier is read even for URLs without a {UUID} placeholder.
        val uuid = installationIdProvider.identifier().value

        // Location is fetched only when needed. For example, "a?id={UUID}" gets just the
        // identifier and triggers no location lookup.
        return if (url.contains("{LATITUDE}") || url.contains("{LONGITUDE}")) {

            val lastUserLocation = getLastUserLocationUseCase.getUserLocation()

            // Braces are escaped in the patterns, and every occurrence of each placeholder is
            // replaced.
            url.replace("\\{UUID\\}".toRegex(), uuid)
                .replace("\\{LATITUDE\\}".toRegex(), lastUserLocation.latitude.toString())
                .replace("\\{LONGITUDE\\}".toRegex(), lastUserLocation.longitude.toString())
        } else {
            url.replace("\\{UUID\\}".toRegex(), uuid)
        }
    }

    companion object
}
