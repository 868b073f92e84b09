/*
 * Holds one search result entry: the brochure id and page, the publisher id, a priority, a type
 * string and the publication start, which stays an unparsed string.
 */
package com.taltatia.api.destinations.data.model.search

import com.taltatia.api.destinations.data.model.StoreLocationNetworkModel
import app.serialization.SerializedName

/**
 * Only the mall and store locations may be null, while every other field, distanceToClosestStore
 * included, is declared non-null.
 */
internal data class BrochureSearchResultContentNetworkModel(
    @SerializedName("brochureId")
    val brochureId: Long,
    @SerializedName("distanceToClosestStore")
    val distanceToClosestStore: Double,
    @SerializedName("mallLocation")
    val mallLocation: StoreLocationNetworkModel?,
    @SerializedName("page")
    val page: Int,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("publishedFrom")
    val publishedFrom: String,
    @SerializedName("publisherId")
    val publisherId: Long,
    @SerializedName("storeLocation")
    val storeLocation: StoreLocationNetworkModel?,
    @SerializedName("type")
    val type: String
)
