/*
 * Holds an offer entry inside a favorite's content, with its publisher, parent brochure, optional
 * deals and products; toOfferUi maps it to a FavoriteItem.FavoriteOffer.
 */
package app.pricing.mapper

import app.brochure4.DealDto
import app.brochure4.FavoritePublisherDto
import app.brochure4.OfferContainerDto
import app.brochure4.ProductDto
import app.serialization.SerializedName
import kotlin.jvm.Transient

data class FavoriteContentOfferDto(
    @SerializedName("id") val id: String,
    @SerializedName("type") override val type: String,
    @SerializedName("publisher") val publisher: FavoritePublisherDto,
    @SerializedName("image") val image: String,
    @SerializedName("parentContent") val parentContent: OfferContainerDto,
    @SerializedName("deals") val deals: List<DealDto>?,
    @SerializedName("products") val products: List<ProductDto>,
    @Transient
    val title: String
) : FavoriteContent
