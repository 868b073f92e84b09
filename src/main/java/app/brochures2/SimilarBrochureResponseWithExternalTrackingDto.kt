package app.brochures2

import E4.j_2
import ads.content.ContentWrapper

/**
 * Each list may be null on its own, and mapping keeps null as null.
 */
internal data class SimilarBrochureResponseWithExternalTrackingDto(
    @j_2("publisherBrochures")
    val publisherBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?,
    @j_2("sectorBrochures")
    val sectorBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?,
    @j_2("popularBrochures")
    val popularBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?
)
