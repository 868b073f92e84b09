/*
 * Fetches store search suggestions near the user's last known location, within the configured
 * maximum distance, on the injected dispatcher. The location lookup runs first and sits outside
 * the try, so its failures reach the caller. Repository failures are logged and give an empty list
 * instead.
 */
package com.taltatia.api.portal.domain.usecase

import com.taltatia.api.portal.domain.model.SearchSuggestion
import com.taltatia.api.portal.domain.repository.SearchSuggestionsRepository
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetStoreSuggestionsUseCase(
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val appConfig: ApplicationConfig,
    private val ioDispatcher: CoroutineContext
) {

    suspend fun run(searchString: String): List<SearchSuggestion> =
        withContext(ioDispatcher) {

            // Read before the repository call because its latitude and longitude are the origin of
            // the distance-bounded search.
            val location = getLastUserLocationUseCase.run()

            try {
                searchSuggestionsRepository.getStoreSearchSuggestions(
                    query = searchString,
                    maxDistance = appConfig.maxDistanceKm,
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            } catch (throwable: Throwable) {
                Hipster.e(throwable, "Could not load store search suggestions").send()
                emptyList()
            }
        }
}
