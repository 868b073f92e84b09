package app.brochures2

import E4.j_2
import ads.content.ContentWrapper

/**
 * Callers must treat a null publisherBrochures separately from an empty list.
 */
data class DaldaBexBrochuresResponseDto(
    @j_2("publisherBrochures")
    val publisherBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?
)
