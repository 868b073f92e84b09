/*
 * Describes one search as it was issued, as a snippet sent under the event name "search": the
 * query text, how it was entered and triggered, where it came from, its id, and any pre- and
 * post-search suggestion data. Values go out under their @SerializedName keys, and equals,
 * hashCode and toString cover all ten constructor values in the same order.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.serialization.SerializedName

/**
 * No parameter has a default, so every caller passes all ten values, nulls included. searchQuery,
 * searchInputType, searchTrigger and searchId cannot be null.
 */
public class SearchSnippet internal constructor(
    @SerializedName("search_query") private val searchQuery: String,

    @SerializedName("search_input_type") private val searchInputType: String,

    @SerializedName("search_trigger") private val searchTrigger: String,

    @SerializedName("search_referrer") private val searchReferer: String?,

    @SerializedName("search_id") private val searchId: String,

    @SerializedName("pre_search_suggestion_search_id") private val preSearchId: String?,

    @SerializedName("pre_search_suggestion_search_query") private val preSearchQuery: String?,

    @SerializedName("post_search_suggestion_id") private val postSearchSuggestionId: String?,
    @SerializedName("post_search_suggestion_queries") private val postSearchSuggestionQueries: List<String>?,
    @SerializedName("post_search_suggestion_count") private val postSearchSuggestionCount: Int?,
) : EventSnippet("search") {
    /**
     * The suggestion query list is compared element by element in order, and a null list differs
     * from an empty one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is SearchSnippet &&
                searchQuery == other.searchQuery &&
                searchInputType == other.searchInputType &&
                searchTrigger == other.searchTrigger &&
                searchReferer == other.searchReferer &&
                searchId == other.searchId &&
                preSearchId == other.preSearchId &&
                preSearchQuery == other.preSearchQuery &&
                postSearchSuggestionId == other.postSearchSuggestionId &&
                postSearchSuggestionQueries == other.postSearchSuggestionQueries &&
                postSearchSuggestionCount == other.postSearchSuggestionCount
        )

    /**
     * Starts at 0 and folds each field in as 31 * hash + fieldHash, in equals order, so every
     * field that equals compares also feeds the hash.
     */
    override fun hashCode(): Int {
        var hash = 0

        hash = 31 * hash + (searchQuery.hashCode())
        hash = 31 * hash + (searchInputType.hashCode())
        hash = 31 * hash + (searchTrigger.hashCode())
        hash = 31 * hash + (searchReferer?.hashCode() ?: 0)
        hash = 31 * hash + (searchId.hashCode())
        hash = 31 * hash + (preSearchId?.hashCode() ?: 0)
        // A null preSearchQuery and an empty one both add 0, since an empty string hashes to 0;
        // equals still treats them as different.
        hash = 31 * hash + (preSearchQuery?.hashCode() ?: 0)
        hash = 31 * hash + (postSearchSuggestionId?.hashCode() ?: 0)
        hash = 31 * hash + (postSearchSuggestionQueries?.hashCode() ?: 0)
        hash = 31 * hash + (postSearchSuggestionCount?.hashCode() ?: 0)

        return hash
    }

    override fun toString(): String =
        "SearchSnippet(searchQuery=$searchQuery, searchInputType=$searchInputType, " +
            "searchTrigger=$searchTrigger, searchReferer=$searchReferer, searchId=$searchId, " +
            "preSearchId=$preSearchId, preSearchQuery=$preSearchQuery, " +
            "postSearchSuggestionId=$postSearchSuggestionId, " +
            "postSearchSuggestionQueries=$postSearchSuggestionQueries, " +
            "postSearchSuggestionCount=$postSearchSuggestionCount)"

    companion object
}
