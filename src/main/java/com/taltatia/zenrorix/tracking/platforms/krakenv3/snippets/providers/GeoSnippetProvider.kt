/*
 * Provides a geo snippet from the last known user location, running the suspending use case
 * synchronously so that each read of snippet fetches the location again.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoSnippet
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase

import kotlinx.coroutines.runBlocking

@ApplicationScope
class GeoSnippetProvider(
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase
) : SnippetProvider<GeoSnippet> {

    /**
     * Reading this on the main thread stalls it until the location arrives, and any exception
     * thrown by the use case is rethrown out of the getter.
     */
    override val snippet: GeoSnippet
        get() {
            // Blocks the calling thread until the last known location is available
            val userLocation = runBlocking { getLastUserLocationUseCase.run() }
            return GeoSnippet(lat = userLocation.latitude, lng = userLocation.longitude)
        }
}
