package app.catalog.dto

import ads.content.ContentWrapperWithExternalTrackingDto
import app.serialization.SerializedName

/**
 * Wrapped content items; may be null, which toUnifiedSearchResult treats as an empty list.
 */
internal data class UnifiedContentApiEmbeddedDto(
    @SerializedName("contents") val contents: List<ContentWrapperWithExternalTrackingDto<ContentDto>>? = null,
)
