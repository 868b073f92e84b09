package api.results

import app.brochure9.Offer
import app.brochure9.SearchSuggestion

/**
 * One page of an offer search: the offers found, the total the service counted, the ids of the
 * tags it recognized in the query, its suggestions and whether it recognized any entity.
 */
data class OfferSearchPage(
    val tagIds: List<String>,
    val totalCount: Int,
    val content: List<Offer>,
    val suggestions: List<SearchSuggestion>,
    val hasEntities: Boolean,
)
