/*
 * Deserializes a similar-brochures response into three nullable lists of content wrappers that
 * carry external tracking.
 */
package app.brochures2

import app.serialization.SerializedName
import ads.content.ContentWrapperWithExternalTrackingDto

internal data class SimilarBrochureResponseWithExternalTrackingDto(
    @SerializedName("publisherBrochures")
    val publisherBrochures: List<ContentWrapperWithExternalTrackingDto<SimilarBrochureContentDto>>?,
    @SerializedName("sectorBrochures")
    val sectorBrochures: List<ContentWrapperWithExternalTrackingDto<SimilarBrochureContentDto>>?,
    @SerializedName("popularBrochures")
    val popularBrochures: List<ContentWrapperWithExternalTrackingDto<SimilarBrochureContentDto>>?
)
