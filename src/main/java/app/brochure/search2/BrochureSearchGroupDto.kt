/*
 * Holds one search result group as read from JSON, with its brochure references nested in an
 * "_embedded" map and read out through a property.
 */
package app.brochure.search2

import app.serialization.SerializedName as JsonKey
import ads.content.ContentWrapperWithExternalTrackingDto

internal data class BrochureSearchGroupDto(
    @JsonKey("count")
    private val count: Int,
    @JsonKey("id")
    val id: String?,
    @JsonKey("label")
    val label: String?,
    @JsonKey("priority")
    private val priority: Double?,
    @JsonKey("type")
    val type: String,
    @JsonKey("_embedded")
    private val embeddedData: Map<String, List<ContentWrapperWithExternalTrackingDto<BrochureSearchResultContentDto>>>
) {
    /**
     * Throws NullPointerException when the map has no "brochureSearchReferences" key, while an
     * empty list under that key gives an empty list.
     */
    val brochureSearchReferences: List<ContentWrapperWithExternalTrackingDto<BrochureSearchResultContentDto>>
        get() = embeddedData["brochureSearchReferences"]!!
}
