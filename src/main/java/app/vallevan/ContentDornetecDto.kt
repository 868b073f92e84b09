/*
 * Holds one banner item of a carousel: its content and tracking come from JSON, and the title is
 * marked transient.
 */
package app.vallevan

import app.brochure4.ExternalTrackingDto
import app.serialization.SerializedName

data class ContentDornetecDto(
    @SerializedName("content")
    var content: DornetecContentDto,
    @SerializedName("externalTracking")
    var externalTrackingDto: ExternalTrackingDto,
    @Transient
    var title: String
) : ShelfContent
