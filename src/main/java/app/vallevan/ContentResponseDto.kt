package app.vallevan

import app.brochure4.ExternalTrackingDto
import app.serialization.SerializedName

/**
 * Top-level content feed response element which represents shelf item with [dataContent].
 */
data class ContentResponseDto(

    @SerializedName("contentType")
    val contentType: String,

    @SerializedName("placement")
    val placement: String?,

    @SerializedName("ghostField")
    val dataContent: ShelfContentModel<*>?,

    @SerializedName("externalTracking")
    val externalTracking: ExternalTrackingDto?

)
