package app.catalog.dto

import app.serialization.SerializedName

/**
 * One content type of the content type filter, by its wire name ("brochure", "offer").
 */
data class ContentTypeValue(
    @SerializedName("value") val value: String
)
