package app.vallevan

import E4.j_2
import app.brochure4.ExternalTrackingDto

/**
 * Pairs a story with its external tracking; neither field may be null.
 */
data class ValleVanItemDto(
    @j_2("content")
    val content: ValleVan,

    @j_2("externalTracking")
    val externalTrackingDto: ExternalTrackingDto
)
