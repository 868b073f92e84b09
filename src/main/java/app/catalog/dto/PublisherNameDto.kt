package app.catalog.dto

import app.serialization.SerializedName

/**
 * A publisher of the publisher filter: its display name and the value (id) sent back to filter.
 */
data class PublisherNameDto(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
)
