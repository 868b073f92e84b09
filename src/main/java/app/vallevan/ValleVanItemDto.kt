/*
 * Wraps one ValleVan read from the content key, together with the tracking data read from the
 * externalTracking key.
 */
package app.vallevan

import app.serialization.SerializedName
import app.brochure4.ExternalTrackingDto

data class ValleVanItemDto(
    @SerializedName("content")
    val content: ValleVan,

    @SerializedName("externalTracking")
    val externalTrackingDto: ExternalTrackingDto
)
