/*
 * Describes one suggested publisher: its id and name are required, while the type, two icons at
 * fixed sizes and a large logo URL may be null.
 */
package com.taltatia.api.destinations.data.model.search

import app.serialization.SerializedName

internal data class SuggestedPublisherNetworkModel(
    @SerializedName("publisherId") val publisherId: Long,
    @SerializedName("publisherName") val publisherName: String,
    @SerializedName("publisherType") val publisherType: String?,
    @SerializedName("icon_224x157") val icon224x157: String?,
    @SerializedName("icon_448x314") val icon448x314: String?,
    @SerializedName("largeLogoUrl") val largeLogoUrl: String?,
)
