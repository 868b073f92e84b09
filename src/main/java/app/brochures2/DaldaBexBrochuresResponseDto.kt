/*
 * Holds a deserialized response whose nullable publisherBrochures list wraps similar-brochure
 * content with external tracking.
 */
package app.brochures2

import app.serialization.SerializedName
import ads.content.ContentWrapperWithExternalTrackingDto

data class DaldaBexBrochuresResponseDto(
    @SerializedName("publisherBrochures")
    val publisherBrochures: List<ContentWrapperWithExternalTrackingDto<SimilarBrochureContentDto>>?
)
