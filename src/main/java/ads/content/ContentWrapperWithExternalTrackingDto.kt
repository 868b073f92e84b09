/*
 * Carries serialized content of generic type T with the placement, ad format and content format
 * source that describe it.
 */
package ads.content

import app.serialization.SerializedName
import app.brochure4.ExternalTrackingDto

/**
 * Only externalTracking is declared non-nullable.
 */
data class ContentWrapperWithExternalTrackingDto<T>(
    @SerializedName("placement")
    val placement: String?,

    @SerializedName("adFormat")
    val adFormat: String?,

    @SerializedName("contentFormatSource")
    val contentFormatSource: String?,

    @SerializedName("externalTracking")
    val externalTracking: ExternalTrackingDto,

    @SerializedName("content")
    val content: T?
)
