/*
 * Immutable record of one brochure search hit: the distance and both locations may be absent, and
 * the last three strings default to null so callers can leave them out.
 */
package com.taltatia.zenrorix.repository.brochure_search.model

data class BrochureSearchResult(
        val brochureId: Long,
        val page: Int,
        val priority: Int,
        val publishedFrom: String,
        val distanceToClosestStore: Double?,
        val mallLocation: Location?,
        val storeLocation: Location?,
        val publisherId: Long,
        val isDynamic: Boolean,
        val placement: String? = null,
        val adFormat: String? = null,
        val dataFormatSource: String? = null) {

    /**
     * One shape shared by the mall and store positions: an id plus coordinates.
     */
    data class Location(val id: Long, val lat: Double, val lng: Double)
}
