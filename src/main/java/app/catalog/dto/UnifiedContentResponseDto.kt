package app.catalog.dto

import app.serialization.SerializedName

/**
 * Search response: optional embedded contents plus the metadata that toUnifiedSearchResult reads.
 */
internal data class UnifiedContentResponseDto(
    @SerializedName("_embedded") val embedded: UnifiedContentApiEmbeddedDto?,
    @SerializedName("_metadata") val metadata: MetadataDto,
)
