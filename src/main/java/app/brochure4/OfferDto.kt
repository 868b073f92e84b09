package app.brochure4

import E4.j_2
import app.search.dto.HalResource
import java.time.ZonedDateTime

/**
 * id, publisherId and image are non-null. Only publisherName and validUntil have null defaults, so
 * only they may be omitted in constructor calls.
 */
data class OfferDto(
	@j_2("id") val id: String,
	@j_2("publisherId") val publisherId: String,
	@j_2("parentContent") val containers: List<OfferContainerDto>?,
	@j_2("image") val image: ImageDto,
	@j_2("linkOuts") val linkouts: List<OfferLinkoutDto>?,
	@j_2("macroMessage") val macroMessage: String?,
	@j_2("categories") val categories: List<String>?,
	@j_2("products") val products: List<ProductDto>?,
	@j_2("deals") val deals: List<DealDto>?,
	@j_2("score") val score: Double?,
	@j_2("publisherName") val publisherName: String? = null,
	@j_2("validUntil") val validUntil: ZonedDateTime? = null,
) : HalResource()
