package app.search

import app.brochure9.BrochureId
import app.brochure9.OfferId
import com.taltatia.common.event.TrackingEvent

/**
 * The results a search showed: the filters and sorting it ran with, its id, the counts and ids of
 * what it found, the entities it recognized and the suggestions shown after it.
 */
data class SearchResultsEvent(
    val searchId: String,
    val totalCount: Int,
    val contentTypeFilter: String? = null,
    val priceFilter: List<Double>? = null,
    val retailerFilter: List<String>? = null,
    val sorting: String? = null,
    val brochureIds: List<BrochureId>? = null,
    val offerIds: List<OfferId>? = null,
    val offerCount: Int? = null,
    val brochureCount: Int? = null,
    val retailerBrochureCount: Int? = null,
    val sectorBrochureCount: Int? = null,
    val queryBrochureCount: Int? = null,
    val recognizedTagIds: List<String>? = null,
    val recognizedRetailerIds: List<String>? = null,
    val recognizedSectorIds: List<String>? = null,
    val postSearchSuggestionId: String? = null,
    val postSearchSuggestionQueries: List<String>? = null,
    val postSearchSuggestionCount: Int? = null,
) : TrackingEvent()
