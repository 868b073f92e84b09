/*
 * Serves two kinds of search suggestions from the portal API, each behind its own in-memory Store5
 * cache: store suggestions keyed by query, distance and position, and location suggestions keyed
 * by the query text alone. The two stores share no state, so an entry evicted or expired in one
 * leaves the other untouched. Each fetcher unwraps the list in the response and maps each item to
 * its domain model.
 */
package com.taltatia.api.portal.domain.repository

import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.LocationSuggestion
import com.taltatia.api.portal.domain.model.SearchSuggestion
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import kotlin.time.Duration.Companion.hours

class SearchSuggestionsRepository internal constructor(private val portalApi: PortalApiInternal) {

    // Cached store: keeps up to 10 entries, each expiring 8 hours after write
    private val storeSuggestionsStore: Store<SuggestionsKey, List<SearchSuggestion>> = StoreBuilder
        .from(Fetcher.of { key: SuggestionsKey ->
            portalApi.getStoreSuggestions(key.query, key.maxDistance, key.latitude, key.longitude)
                .publishers.map { it.toDomain() }
        })
        .cachePolicy(MemoryPolicy.builder<SuggestionsKey, List<SearchSuggestion>>().also {
            it.setMaxSize(10)
            it.setExpireAfterWrite(8.hours)
        }.build())
        .build()

    // Cached store: keeps up to 10 entries, each expiring 8 hours after write
    private val locationSuggestionsStore: Store<String, List<LocationSuggestion>> = StoreBuilder
        .from(Fetcher.of { query: String ->
            portalApi.getLocationSuggestions(query)
                .localities.map { it.toDomain() }
        })
        .cachePolicy(MemoryPolicy.builder<String, List<LocationSuggestion>>().also {
            it.setMaxSize(10)
            it.setExpireAfterWrite(8.hours)
        }.build())
        .build()

    suspend fun getLocationSuggestions(query: String): List<LocationSuggestion> {
        // The query string is the key exactly as given, so queries that differ only in case or
        // spacing are cached separately.
        return locationSuggestionsStore.get(query)
    }

    suspend fun getStoreSearchSuggestions(query: String, maxDistance: Double, latitude: Double, longitude: Double): List<SearchSuggestion> {
        return storeSuggestionsStore.get(SuggestionsKey(query, maxDistance, latitude, longitude))
    }

    /**
     * Equality covers all four fields, so changing maxDistance alone triggers a new fetch.
     */
    private data class SuggestionsKey(val query: String, val maxDistance: Double, val latitude: Double, val longitude: Double)
}
