/*
 * Converts an offer DTO into the `Offer` model, taking position, brand and category paths from the
 * first container or product only. Each of these returns null instead of an offer: no container,
 * no usable name, or no categories.
 */
package app.brochure4

import app.brochure9.BrochureId
import app.brochure9.Offer
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.tracking.model.ExternalTracking
import com.taltatia.model.formatting.PriceFormatter

/**
 * Top-level categories win and are used even when empty, so an empty top-level list gives null
 * without trying the product's list. For example, ["fruit","fresh"] becomes "fruit fresh".
 */
internal fun OfferDto.getCategoriesText() = (categories ?: products?.firstOrNull()?.categories)
    ?.takeIf { it.isNotEmpty() }
    ?.joinToString(" ")

@Suppress("ReturnCount")
internal fun OfferDto.toOfferModel(
    priceFormatter: PriceFormatter,
    externalTracking: ExternalTracking,
): Offer? {
    // A null or empty container list drops the whole offer.
    val container = containers?.firstOrNull() ?: return null
    // A container without a position is treated as sitting on page 0 with the default area
    val position = container.position ?: OfferPositionDto(0, null)

    return Offer(
        offerContext = container.let {
            OfferContext(
                offerId = OfferId(id),
                brochureId = BrochureId(it.brochureId),
                page = position.page,
            )
        },
        name = products
            ?.firstOrNull { it.name.isNotEmpty() }
            ?.name
            ?: categories?.joinToString(", ")
            ?: return null,
        macroMessage = macroMessage,
        imageFromBrochure = image.toImageModel(),
        images = products?.flatMap { it.images.map(ImageDto::toImage) } ?: emptyList(),
        publisherId = PublisherId(publisherId),
        publisherName = publisherName ?: "",
        brandName = products?.firstOrNull()?.brand?.name ?: "",
        linkouts = linkouts?.map(OfferLinkoutDto::toOfferLinkout) ?: emptyList(),
        categories = categories ?: products?.firstOrNull()?.categories ?: return null,
        categoryPaths = products?.firstOrNull()?.categoryPaths?.map { it.mapNotNull(CategoryDto::name) } ?: emptyList(),
        tags = getCategoriesText(),
        x = position.area.topLeft.x,
        y = position.area.topLeft.y,
        width = position.area.width,
        height = position.area.height,
        products = products?.map(ProductDto::toProduct) ?: emptyList(),
        deals = deals?.map { it.toPriceDto(priceFormatter) } ?: emptyList(),
        isPartOfDynamicBrochure = container.type?.contentEquals("dynamic_brochure") ?: false,
        externalTracking = externalTracking,
    )
}
