package app.vallevan

import app.serialization.SerializedName

/**
 * The publisher of a topic shelf entry: its id and display name.
 */
data class BrochurePublisherDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
