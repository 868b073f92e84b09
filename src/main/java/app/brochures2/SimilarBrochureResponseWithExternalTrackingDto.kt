package app.brochures2

import app.serialization.SerializedName
import ads.content.ContentWrapper

/**
 * Each list may be null on its own, and mapping keeps null as null.
 */
internal data class SimilarBrochureResponseWithExternalTrackingDto(
    @SerializedName("publisherBrochures")
    val publisherBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?,
    @SerializedName("sectorBrochures")
    val sectorBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?,
    @SerializedName("popularBrochures")
    val popularBrochures: List<ContentWrapper<SimilarBrochureContentDto>>?
)
