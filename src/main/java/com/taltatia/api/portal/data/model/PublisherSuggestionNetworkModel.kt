/*
 * Holds one publisher suggestion; its id, name and type are all non-nullable.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class PublisherSuggestionNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
)
