/*
 * Wraps one shelf entry: contentType decides how toShelfItems maps content, and externalTracking
 * goes along into the built item.
 */
package app.vallevan

import app.brochure4.ExternalTrackingDto
import app.serialization.SerializedName

data class TopicShelfContentDto(
    @SerializedName("contentType") val contentType: String,
    @SerializedName("content") val content: TopicShelfContentItemDto,
    @SerializedName("externalTracking") val externalTracking: ExternalTrackingDto,
)
