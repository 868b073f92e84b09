/*
 * One sort entry of the search body, holding field name and direction strings.
 */
package app.catalog.dto

import app.serialization.SerializedName

internal data class SortBodyDto(
    @SerializedName("name") private val name: String,
    @SerializedName("direction") private val direction: String,
)
