package app.brochure4

import app.serialization.SerializedName

/**
 * A badge the backend puts on a content item, such as "new" or "expiring_soon".
 */
data class ContentBadge(
    @SerializedName("type") val type: String?,
)
