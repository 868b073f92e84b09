/*
 * Turns a V3 offer into the Offer model, or null when no product has a non-empty name. The name
 * comes from the first product with a non-empty name. Brand, categories, category paths and tags
 * come from the first product in the list. Images come from every product, and deals are formatted
 * with the given PriceFormatter.
 */
package app.brochure4

import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.Offer
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.tracking.model.ExternalTracking
import com.taltatia.model.formatting.PriceFormatter

/**
 * Yields null when products is null or empty, or when the first product's categories are null or
 * empty. Otherwise it joins them with single spaces, so ["food", "dairy"] gives "food dairy",
 * which becomes the offer's tags.
 */
fun OfferDtoV3.joinCategories(): String? = products
    ?.firstOrNull()
    ?.categories
    ?.takeIf { it.isNotEmpty() }
    ?.joinToString(separator = " ")

fun OfferDtoV3.toModel(priceFormatter: PriceFormatter, externalTracking: ExternalTracking): Offer? {
    val content = container
    val searchContent = joinCategories()
    // Empty when products, its first entry or that entry's categories are null.
    val category = this.products?.firstOrNull()?.categories ?: emptyList()
    // Returns null when no product has a non-empty name; past this line products is non-null, so
    // products.first() compiles.
    val product = products?.firstOrNull { it.name.isNotEmpty() } ?: return null
    val productName = product.name
    // A missing position falls back to OfferPositionDto(0, null). The offer's x, y, width and
    // height are read from this position's area.
    val position = content.position ?: OfferPositionDto(0, null)

    // isBrochurePlusOffer is true only for content type "dynamic_brochure".
    return Offer(
        offerContext = OfferContext(
            offerId = OfferId(id),
            brochureId = BrochureId(content.brochureId),
            page = content.position?.page ?: OfferPositionDto(0, null).page
        ),
        name = productName ?: return null,
        macroMessage = macroMessage,
        imageFromBrochure = AdImage.Scalable.parse(image),
        images = products.orEmpty().flatMap { it.images.map { image -> image.toImage() } },
        publisherId = PublisherId(publisher.id),
        publisherName = publisher.name,
        brandName = products.first().brand?.name ?: "",
        tags = searchContent,
        linkouts = linkouts?.map { it.toOfferLinkout() }.orEmpty(),
        categories = category,
        categoryPaths = products.firstOrNull()?.categoryPaths?.map { path -> path.mapNotNull { it?.id } }.orEmpty(),
        x = position.area.topLeft.x,
        y = position.area.topLeft.y,
        width = position.area.width,
        height = position.area.height,
        products = products?.map { it.toProduct() }.orEmpty(),
        deals = deals?.map { it.toPriceDto(priceFormatter) }.orEmpty(),
        isPartOfDynamicBrochure = content.type?.contentEquals("dynamic_brochure") ?: false,
        externalTracking = externalTracking
    )
}
