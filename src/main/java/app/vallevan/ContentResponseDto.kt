package app.vallevan

import app.brochure4.ExternalTrackingDto
import app.serialization.JsonFieldName

/**
 * Top-level content feed response element which represents shelf item with [dataContent].
 */
internal data class ContentResponseDto(

    @JsonFieldName("contentType")
    val contentType: String,

    @JsonFieldName("placement")
    val placement: String?,

    @JsonFieldName("ghostField")
    val dataContent: ShelfContentModel<*>?,

    @JsonFieldName("externalTracking")
    val externalTracking: ExternalTrackingDto?

)
