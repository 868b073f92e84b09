package app.vallevan

import app.serialization.SerializedName

/**
 * The video a story snippet plays.
 */
data class ButtonCtaDto(
    @SerializedName("url")
    val videoUrl: String,
)
