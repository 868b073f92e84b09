package com.taltatia.api.portal.domain.repository

import com.taltatia.api.portal.data.PortalApiInternal
import com.taltatia.api.portal.data.model.toDomain
import com.taltatia.api.portal.domain.model.LocationSuggestion
import com.taltatia.api.portal.domain.model.SearchSuggestion
import h.c.a.a.a.b
import h.c.a.a.a.d
import h.c.a.a.a.i_2
import h.c.a.a.a.j_2
import kotlin.time.hours

/**
 * The two stores are independent and never share keys or entries.
 */
class SearchSuggestionsRepository(private val portalApi: PortalApiInternal) {

    // Cached store: keeps up to 10 entries, each expiring 8 hours after write
    private val storeSuggestionsStore: i_2<SuggestionsKey, List<SearchSuggestion>> = j_2.a_4
        .a(b.a_4.b { key: SuggestionsKey ->
            portalApi.getStoreSuggestions(key.query, key.maxDistance, key.latitude, key.longitude)
                .publishers.map { it.toDomain() }
        })
        .a(d.k.a().also {
            it.d(10)
            it.b(8.hours)
        }.a())
        .build()

    // Cached store: keeps up to 10 entries, each expiring 8 hours after write
    private val locationSuggestionsStore: i_2<String, List<LocationSuggestion>> = j_2.a_4
        .a(b.a_4.b { query: String ->
            portalApi.getLocationSuggestions(query)
                .localities.map { it.toDomain() }
        })
        .a(d.k.a().also {
            it.d(10)
            it.b(8.hours)
        }.a())
        .build()

    /**
     * The key is the raw query string alone, so case or whitespace differences make distinct keys,
     * and location plays no part.
     */
    suspend fun getLocationSuggestions(query: String): List<LocationSuggestion> {
        return locationSuggestionsStore.b(query)
    }

    suspend fun getStoreSearchSuggestions(query: String, maxDistance: Double, latitude: Double, longitude: Double): List<SearchSuggestion> {
        return storeSuggestionsStore.b(SuggestionsKey(query, maxDistance, latitude, longitude))
    }

    /**
     * Equality covers all four fields, so the same query with a different maxDistance or location
     * is a separate key.
     */
    private data class SuggestionsKey(val query: String, val maxDistance: Double, val latitude: Double, val longitude: Double)
}
