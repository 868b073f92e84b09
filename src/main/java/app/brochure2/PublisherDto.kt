/*
 * Carries a publisher's id, name, type and images as a HAL resource.
 */
package app.brochure2

import app.search.dto.HalResource
import app.serialization.SerializedName

data class PublisherDto(
    @SerializedName("id") val id: String,
    @SerializedName("images") val images: List<MediaDto>,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String
) : HalResource()
