package app.catalog.dto

import app.serialization.SerializedName

/**
 * The content types of the content type filter, as the response offers them and as the request
 * sends the chosen ones.
 */
data class ContentTypeValues(
    @SerializedName("values") val values: List<ContentTypeValue>
) : PriceRange
