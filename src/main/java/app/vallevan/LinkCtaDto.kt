package app.vallevan

import app.serialization.SerializedName

/**
 * The image a story snippet shows.
 */
data class LinkCtaDto(
    @SerializedName("url")
    val imageUrl: String,
)
