/*
 * Runs the location-suggestion lookup on the injected dispatcher. Any repository failure is logged
 * and turned into an empty list. Callers therefore get an empty result both when nothing matches
 * and when the lookup failed.
 */
package com.taltatia.api.portal.domain.usecase

import com.taltatia.api.portal.domain.model.LocationSuggestion
import com.taltatia.api.portal.domain.repository.SearchSuggestionsRepository
import com.taltatia.common.log.Hipster
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetLocationSuggestionsUseCase(
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val ioDispatcher: CoroutineContext
) {

    suspend fun run(searchString: String): List<LocationSuggestion> =
        withContext(ioDispatcher) {
            try {
                searchSuggestionsRepository.getLocationSuggestions(searchString)
            } catch (throwable: Throwable) {
                Hipster.e(throwable, "Could not load location suggestions").send()
                emptyList()
            }
        }
}
