/*
 * Holds a publisher record together with its logo media list.
 */
package app.brochure4

import app.brochure2.MediaDto
import app.search.dto.HalResource
import app.serialization.SerializedName

/**
 * This dto extends HalResource and is mapped by toPublisher.
 */
internal data class PublisherDtoWithImages(
    @SerializedName("id") val id: String,
    @SerializedName("images") val images: List<MediaDto>,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String
) : HalResource() {

}
