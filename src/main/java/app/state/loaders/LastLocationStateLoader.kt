/*
 * Produces a geo override snippet from the same timed location lookup as the current-location
 * loader. Only the snippet type differs, so the coordinates fall back to the configured default on
 * failure or timeout.
 */
package app.state.loaders

import analytics.snippets.GeoOverrideSnippet
import app.language4.AppConfig
import domain.GetUserLocationUseCase

class LastLocationStateLoader(
    getLastUserLocationUseCase: GetUserLocationUseCase,
    applicationConfig: AppConfig
) : BaseLocationStateLoader<GeoOverrideSnippet>(getLastUserLocationUseCase, applicationConfig) {

    override suspend fun load(): GeoOverrideSnippet {
        val userLocation = loadLocationWithTimeout()
        return GeoOverrideSnippet(
            lat = userLocation.latitude,
            lng = userLocation.longitude
        )
    }
}
