/*
 * Describes the outcome of one search as a snippet under the field name "search_results", with
 * each property mapped to its snake_case JSON key by @SerializedName.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

/**
 * Only the search id and the total count are required; result ids, per-source brochure counts and
 * recognized tag, retailer and sector ids default to null, so callers fill in just the ones they
 * have.
 */
data class SearchResultsSnippet(

    @SerializedName("search_id")
    val searchId: String,

    @SerializedName("result_total_count")
    val totalCount: Int,

    @SerializedName("result_brochure_ids")
    val brochureIds: List<String>? = null,

    @SerializedName("result_offer_ids")
    val offerIds: List<String>? = null,

    @SerializedName("result_offer_count")
    val offerCount: Int? = null,

    @SerializedName("result_brochure_count")
    val brochureCount: Int? = null,

    @SerializedName("result_retailer_brochure_count")
    val retailerBrochureCount: Int? = null,

    @SerializedName("result_sector_brochure_count")
    val sectorBrochureCount: Int? = null,

    @SerializedName("result_mall_brochure_count")
    val mallBrochureCount: Int? = null,

    @SerializedName("result_query_brochure_count")
    val queryBrochureCount: Int? = null,

    @SerializedName("recognized_tag_ids")
    val recognizedTagIds: List<String>? = null,

    @SerializedName("recognized_retailer_ids")
    val recognizedRetailerIds: List<String>? = null,

    @SerializedName("recognized_sector_ids")
    val recognizedSectorIds: List<String>? = null

) : Snippet("search_results")
