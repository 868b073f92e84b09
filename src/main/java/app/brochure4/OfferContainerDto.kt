/*
 * One parent container of an offer; the serialized "id" fills brochureId and "page" fills
 * position.
 */
package app.brochure4

import app.serialization.SerializedName

data class OfferContainerDto(
	@SerializedName("id") val brochureId: String,
	@SerializedName("page") val position: OfferPositionDto?,
	@SerializedName("type") val type: String?,
)
