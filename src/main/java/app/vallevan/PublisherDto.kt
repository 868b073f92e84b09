package app.vallevan

import app.serialization.SerializedName

/**
 * The publisher of a story: its id, display name and logo URL.
 */
data class PublisherDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
)
