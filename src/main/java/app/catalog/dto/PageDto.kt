package app.catalog.dto

import app.serialization.SerializedName

/**
 * The page of the parent brochure that an offer stands on.
 */
data class PageDto(
    @SerializedName("id") val id: Int
)
