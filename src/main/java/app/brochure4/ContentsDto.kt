/*
 * Holds a listing's contents array, where each entry is a BrochureDetailFromContentDto wrapped
 * with external tracking. The array defaults to null.
 */
package app.brochure4

import ads.content.ContentWrapperWithExternalTrackingDto
import app.serialization.SerializedName

internal class ContentsDto {
    @SerializedName(value = "contents")
    val contents: List<ContentWrapperWithExternalTrackingDto<BrochureDetailFromContentDto>>? = null
}
