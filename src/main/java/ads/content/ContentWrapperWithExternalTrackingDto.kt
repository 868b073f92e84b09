package ads.content

import E4.j_2
import app.brochure4.ExternalTrackingDto

/**
 * Only externalTracking is non-null. Content and the other fields may be absent.
 */
data class ContentWrapperWithExternalTrackingDto<T>(
    @j_2("placement")
    val placement: String?,

    @j_2("adFormat")
    val adFormat: String?,

    @j_2("contentFormatSource")
    val contentFormatSource: String?,

    @j_2("externalTracking")
    val externalTracking: ExternalTrackingDto,

    @j_2("content")
    val content: T?
)
