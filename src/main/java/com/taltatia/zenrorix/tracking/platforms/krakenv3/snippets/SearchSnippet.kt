/*
 * Records a search request under the field name "search"; query, input type and trigger are
 * required, while referrer and search_id may be null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class SearchSnippet(

    @SerializedName("search_query")
    val searchQuery: String,

    @SerializedName("search_input_type")
    val searchInputType: String,

    @SerializedName("search_trigger")
    val searchTrigger: String,

    @SerializedName("search_referrer")
    val searchReferer: String? = null,

    @SerializedName("search_id")
    val searchId: String? = null

) : Snippet("search")
