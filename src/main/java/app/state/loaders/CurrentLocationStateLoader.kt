/*
 * Reports the user's position as a geo snippet using the base loader's timed lookup, so a failed
 * lookup, or one slower than a second, yields the configured default location's coordinates.
 */
package app.state.loaders

import analytics.snippets.GeoSnippet
import app.language4.AppConfig
import domain.GetUserLocationUseCase

class CurrentLocationStateLoader(
    getLastUserLocationUseCase: GetUserLocationUseCase,
    applicationConfig: AppConfig
) : BaseLocationStateLoader<GeoSnippet>(getLastUserLocationUseCase, applicationConfig) {

    override suspend fun load(): GeoSnippet {
        val userLocation = loadLocationWithTimeout()
        return GeoSnippet(
            lat = userLocation.latitude,
            lng = userLocation.longitude
        )
    }

}
