/*
 * Holds one offer as parsed from serialized data. It has one parent container, a publisher object
 * and an image given as a plain string, and linkouts, products and deals may be absent.
 */
package app.brochure4

import app.brochure2.PublisherDto
import app.serialization.SerializedName

data class OfferDtoV3(
    @SerializedName("id") val id: String,
    @SerializedName("publisher") val publisher: PublisherDto,
    @SerializedName("parentContent") val container: OfferContainerDto,
    @SerializedName("image") val image: String,
    @SerializedName("linkOuts") val linkouts: List<OfferLinkoutDto>?,
    @SerializedName("macroMessage") val macroMessage: String?,
    @SerializedName("products") val products: List<ProductDto>?,
    @SerializedName("deals") val deals: List<DealDto>?
)
