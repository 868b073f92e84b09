/*
 * Carries one brochure search hit as read from JSON, with a type string that the mapper compares
 * with DYNAMIC.
 */
package app.brochure.search2

import app.serialization.SerializedName as JsonKey
import app.brochure4.StoreLocationDto

/**
 * Only storeLocation may be null, and every other field is declared non-null.
 */
internal data class BrochureSearchResultContentDto(
    @JsonKey("contentId")
    val contentId: String,
    @JsonKey("distanceToClosestStore")
    val distanceToClosestStore: Double,
    @JsonKey("page")
    val page: Int,
    @JsonKey("priority")
    val priority: Int,
    @JsonKey("publishedFrom")
    val publishedFrom: String,
    @JsonKey("publisher")
    val publisher: BrochureScreenView,
    @JsonKey("storeLocation")
    val storeLocation: StoreLocationDto?,
    @JsonKey("type")
    val type: String
)
