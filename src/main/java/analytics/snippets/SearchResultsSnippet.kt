/*
 * Bundles the outcome of one search into a snippet sent under the event name "search_results": its
 * filters, query id, result ids and counts, recognised ids and post-search suggestion data. Each
 * constructor value is serialized under the key in its @SerializedName annotation. equals,
 * hashCode and toString walk the same fields in the same order, so a field added to the
 * constructor has to be added to all three to keep equal snippets hashing alike.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.serialization.SerializedName

/**
 * The constructor is internal, so only code in this module builds it. searchId and totalCount are
 * the only values without a default, so a caller can pass just those two and every other field
 * stays null, which keeps absent data distinct from a zero count or an empty list.
 */
public class SearchResultsSnippet internal constructor(
    // FILTERS
    @SerializedName("content_type_filter") private val contentTypeFilter: String? = null,
    @SerializedName("price_filter") private val priceFilter: List<Double>? = null,
    @SerializedName("retailer_filter") private val retailerFilter: List<String>? = null,
    @SerializedName("sorting") private val sorting: String? = null,

    // QUERY
    @SerializedName("search_id") private val searchId: String,

    // RESULT
    @SerializedName("result_total_count") private val totalCount: Int,
    @SerializedName("result_brochure_ids") private val brochureIds: List<String>? = null,
    @SerializedName("result_unique_brochure_ids") private val uniqueBrochureIds: List<String>? = null,
    @SerializedName("result_offer_ids") private val offerIds: List<String>? = null,
    @SerializedName("result_offer_count") private val offerCount: Int? = null,
    @SerializedName("result_brochure_count") private val brochureCount: Int? = null,
    @SerializedName("result_retailer_brochure_count") private val retailerBrochureCount: Int? = null,
    @SerializedName("result_sector_brochure_count") private val sectorBrochureCount: Int? = null,
    @SerializedName("result_mall_brochure_count") private val mallBrochureCount: Int? = null,
    @SerializedName("result_query_brochure_count") private val queryBrochureCount: Int? = null,

    // RECOGNITIONS
    @SerializedName("recognized_tag_ids") private val recognizedTagIds: List<String>? = null,
    @SerializedName("recognized_retailer_ids") private val recognizedRetailerIds: List<String>? = null,
    @SerializedName("recognized_sector_ids") private val recognizedSectorIds: List<String>? = null,

    @SerializedName("post_search_suggestion_id") private val postSearchSuggestionId: String? = null,
    @SerializedName("post_search_suggestion_queries") private val postSearchSuggestionQueries: List<String>? = null,
    @SerializedName("post_search_suggestion_count") private val postSearchSuggestionCount: Int? = null
) : EventSnippet("search_results") {
    // Lists are compared element by element in order, so retailer filters ["a", "b"] and ["b",
    // "a"] make two snippets unequal, and a null list is never equal to an empty one.
    override fun equals(other: Any?): Boolean =
        this === other || (
                other is SearchResultsSnippet &&
                        contentTypeFilter == other.contentTypeFilter &&
                        priceFilter == other.priceFilter &&
                        retailerFilter == other.retailerFilter &&
                        sorting == other.sorting &&
                        searchId == other.searchId &&
                        totalCount == other.totalCount &&
                        brochureIds == other.brochureIds &&
                        uniqueBrochureIds == other.uniqueBrochureIds &&
                        offerIds == other.offerIds &&
                        offerCount == other.offerCount &&
                        brochureCount == other.brochureCount &&
                        retailerBrochureCount == other.retailerBrochureCount &&
                        sectorBrochureCount == other.sectorBrochureCount &&
                        mallBrochureCount == other.mallBrochureCount &&
                        queryBrochureCount == other.queryBrochureCount &&
                        recognizedTagIds == other.recognizedTagIds &&
                        recognizedRetailerIds == other.recognizedRetailerIds &&
                        recognizedSectorIds == other.recognizedSectorIds &&
                        postSearchSuggestionId == other.postSearchSuggestionId &&
                        postSearchSuggestionQueries == other.postSearchSuggestionQueries &&
                        postSearchSuggestionCount == other.postSearchSuggestionCount
                )

    // Folds each field into the running value as 31 * hash + fieldHash, starting from 0, in the
    // same order as equals. Reordering these lines changes every hash but keeps it consistent with
    // equals, as long as no field is left out.
    override fun hashCode(): Int {
        var hash = 0

        hash = 31 * hash + (contentTypeFilter?.hashCode() ?: 0)
        hash = 31 * hash + (priceFilter?.hashCode() ?: 0)
        hash = 31 * hash + (retailerFilter?.hashCode() ?: 0)
        hash = 31 * hash + (sorting?.hashCode() ?: 0)
        hash = 31 * hash + (searchId.hashCode())
        // An Int's hashCode is its own value, so a totalCount of 5 adds exactly 5 after the
        // multiply.
        hash = 31 * hash + (totalCount.hashCode())
        // A list's hash depends on its elements and their order. An empty list hashes to 1, unlike
        // the 0 used for null.
        hash = 31 * hash + (brochureIds?.hashCode() ?: 0)
        hash = 31 * hash + (uniqueBrochureIds?.hashCode() ?: 0)
        hash = 31 * hash + (offerIds?.hashCode() ?: 0)
        // A null offerCount adds 0, so it hashes the same as an offerCount of 0 even though equals
        // treats the two as different.
        hash = 31 * hash + (offerCount?.hashCode() ?: 0)
        hash = 31 * hash + (brochureCount?.hashCode() ?: 0)
        hash = 31 * hash + (retailerBrochureCount?.hashCode() ?: 0)
        hash = 31 * hash + (sectorBrochureCount?.hashCode() ?: 0)
        hash = 31 * hash + (mallBrochureCount?.hashCode() ?: 0)
        hash = 31 * hash + (queryBrochureCount?.hashCode() ?: 0)
        hash = 31 * hash + (recognizedTagIds?.hashCode() ?: 0)
        hash = 31 * hash + (recognizedRetailerIds?.hashCode() ?: 0)
        hash = 31 * hash + (recognizedSectorIds?.hashCode() ?: 0)
        hash = 31 * hash + (postSearchSuggestionId?.hashCode() ?: 0)
        hash = 31 * hash + (postSearchSuggestionQueries?.hashCode() ?: 0)
        hash = 31 * hash + (postSearchSuggestionCount?.hashCode() ?: 0)

        return hash
    }

    // Null fields print as the text null, so the output shows which values were never set.
    override fun toString(): String =
        "SearchResultsSnippet(contentTypeFilter=$contentTypeFilter, priceFilter=$priceFilter, " +
            "retailerFilter=$retailerFilter, sorting=$sorting, searchId=$searchId, totalCount=$totalCount, " +
            "brochureIds=$brochureIds, uniqueBrochureIds=$uniqueBrochureIds, offerIds=$offerIds, " +
            "offerCount=$offerCount, brochureCount=$brochureCount, retailerBrochureCount=$retailerBrochureCount, " +
            "sectorBrochureCount=$sectorBrochureCount, mallBrochureCount=$mallBrochureCount, " +
            "queryBrochureCount=$queryBrochureCount, recognizedTagIds=$recognizedTagIds, " +
            "recognizedRetailerIds=$recognizedRetailerIds, recognizedSectorIds=$recognizedSectorIds, " +
            "postSearchSuggestionId=$postSearchSuggestionId, " +
            "postSearchSuggestionQueries=$postSearchSuggestionQueries, " +
            "postSearchSuggestionCount=$postSearchSuggestionCount)"

    companion object
}
