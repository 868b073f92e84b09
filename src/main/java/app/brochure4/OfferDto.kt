/*
 * Describes one offer in serialized form: its ids, image, the containers it sits in (read from
 * "parentContent"), link-outs, categories, products, deals and an optional score. Most lists are
 * nullable, so readers must handle their absence. publisherName and validUntil default to null in
 * Kotlin constructor calls that leave them out.
 */
package app.brochure4

import app.serialization.SerializedName
import app.search.dto.HalResource
import java.time.ZonedDateTime

data class OfferDto(
	@SerializedName("id") val id: String,
	@SerializedName("publisherId") val publisherId: String,
	@SerializedName("parentContent") val containers: List<OfferContainerDto>?,
	@SerializedName("image") val image: ImageDto,
	@SerializedName("linkOuts") val linkouts: List<OfferLinkoutDto>?,
	@SerializedName("macroMessage") val macroMessage: String?,
	@SerializedName("categories") val categories: List<String>?,
	@SerializedName("products") val products: List<ProductDto>?,
	@SerializedName("deals") val deals: List<DealDto>?,
	@SerializedName("score") val score: Double?,
	@SerializedName("publisherName") val publisherName: String? = null,
	@SerializedName("validUntil") val validUntil: ZonedDateTime? = null,
) : HalResource()
