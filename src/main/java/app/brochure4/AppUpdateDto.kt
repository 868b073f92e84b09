/*
 * Holds the raw app update notice as received, with every field nullable so that toAppUpdate
 * decides which combinations are usable.
 */
package app.brochure4

import app.serialization.SerializedName

/**
 * The type field selects the hard or soft mapping; only soft updates need closeButtonText and
 * maxViewCount.
 */
internal data class AppUpdateDto(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("actionButtonText") val actionButtonText: String?,
    @SerializedName("closeButtonText") val closeButtonText: String?,
    @SerializedName("actionLink") val actionLink: String?,
    @SerializedName("maxViewCount") val maxViewCount: Long?
)
