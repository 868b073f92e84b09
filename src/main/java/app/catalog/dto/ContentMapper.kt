/*
 * Converts the three content DTOs into the Content domain models. The caller supplies
 * contentFormatSource and externalTracking, since the DTOs do not carry them. Every mapper wraps
 * the id, parses the image string with AdImage.Scalable.parse, converts the publisher through
 * toPublisherModel and sets an empty ad placement. Only the offer mapper needs a PriceFormatter,
 * to turn its deals into typed prices.
 */
package app.catalog.dto

import app.brochure4.ExternalTrackingDto
import app.brochure4.toContentBadge
import app.brochure4.toDomain
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.search5.Content
import com.taltatia.model.formatting.PriceFormatter

/**
 * Ad placement is always empty. A null contentBadges stays a null badge rather than an empty one.
 */
fun ContentDto.DynamicBrochureDto.toDynamicBrochure(
    contentFormatSource: String?,
    externalTracking: ExternalTrackingDto,
): Content.Brochure.DynamicBrochure = Content.Brochure.DynamicBrochure(
    distance = distance,
    hideValidityDate = hideValidityDate,
    brochureId = BrochureId(id),
    image = AdImage.Scalable.parse(image),
    page = page,
    publisher = publisher.toPublisherModel(),
    title = title,
    publishedFrom = publishedFrom,
    publishedUntil = publishedUntil,
    validFrom = validFrom,
    validUntil = validUntil,
    placement = AdPlacement.empty,
    contentFormatSource = contentFormatSource,
    externalTracking = externalTracking.toDomain(),
    badge = contentBadges?.toContentBadge(),
)

/**
 * Mirrors toDynamicBrochure, but also passes pageCount and a page that may be null. Placement is
 * empty here too, and null contentBadges stay a null badge.
 */
fun ContentDto.StaticBrochureDto.toStaticBrochure(
    contentFormatSource: String?,
    externalTracking: ExternalTrackingDto,
): Content.Brochure.StaticBrochure = Content.Brochure.StaticBrochure(
    distance = distance,
    hideValidityDate = hideValidityDate,
    brochureId = BrochureId(id),
    image = AdImage.Scalable.parse(image),
    page = page,
    pageCount = pageCount,
    publisher = publisher.toPublisherModel(),
    title = title,
    publishedFrom = publishedFrom,
    publishedUntil = publishedUntil,
    validFrom = validFrom,
    validUntil = validUntil,
    placement = AdPlacement.empty,
    contentFormatSource = contentFormatSource,
    externalTracking = externalTracking.toDomain(),
    badge = contentBadges?.toContentBadge(),
)

/**
 * The OfferContext brochure id and page come from the converted parent content, not from fields of
 * the offer itself.
 */
fun ContentDto.OfferDto.toOffer(
    priceFormatter: PriceFormatter,
    contentFormatSource: String?,
    externalTracking: ExternalTrackingDto,
): Content.Offer {
    // Converted once and reused for both OfferContext and the parentContent field. This local name
    // shadows the DTO property for the rest of the function. For example, an offer whose products
    // list is empty, or whose first product has no images, gets its picture parsed from its own
    // image string instead.
    val parentContent = parentContent.toDomain()
    // prices is null when deals is null, not an empty list. isFavorite is always false here.
    return Content.Offer(
        deals = deals?.map { deal -> deal.toPriceModel(priceFormatter) },
        offerContext = OfferContext(
            offerId = OfferId(id),
            brochureId = parentContent.id,
            page = parentContent.page,
        ),
        // Prefer the first image of the first product, else the offer's own image
        image = AdImage.Scalable.parse(products.firstOrNull()?.images?.firstOrNull()?.url ?: image),
        parentContent = parentContent,
        products = products.map { product -> product.toDomain() },
        isFavorite = false,
        placement = AdPlacement.empty,
        contentFormatSource = contentFormatSource,
        externalTracking = externalTracking.toDomain(),
        publisher = publisher.toPublisherModel(),
    )
}
