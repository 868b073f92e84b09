package app.brochure4

import E4.j_2

/**
 * Property names differ from their annotation keys: brochureId carries "id" and position carries
 * "page".
 */
data class OfferContainerDto(
	@j_2("id") val brochureId: String,
	@j_2("page") val position: OfferPositionDto?,
	@j_2("type") val type: String?,
)
