package app.vallevan

import app.serialization.SerializedName

/**
 * One super banner: its id, the link a tap opens and the banner image's URL.
 */
data class DornetecContentDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("image")
    val image: String,
)
