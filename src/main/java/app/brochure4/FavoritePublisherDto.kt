/*
 * Carries a favorite publisher's id, type and name as serialized fields, all non-null.
 */
package app.brochure4

import app.serialization.SerializedName
import app.search.dto.HalResource

data class FavoritePublisherDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String
) : HalResource()
