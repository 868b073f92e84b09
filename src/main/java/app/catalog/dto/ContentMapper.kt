package app.catalog.dto

import app.brochure4.ExternalTrackingDto
import app.common.toContentBadge
import app.common.toDomain
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.search5.Content
import com.taltatia.model.formatting.PriceFormatter

/**
 * Ad placement is always empty and upgradeRequirement always null. A null contentBadges stays a
 * null contentBadge rather than an empty one.
 */
fun ContentDto.DynamicBrochureDto.toDynamicBrochure(
    contentFormatSource: String?,
    externalTracking: ExternalTrackingDto,
): Content.Brochure.DynamicBrochure = Content.Brochure.DynamicBrochure(
    distance = distance,
    hideValidityDate = hideValidityDate,
    id = BrochureId.of(id),
    image = AdImage.Scalable.parse(image),
    page = page,
    publisher = toPublisherModel(publisher),
    title = title,
    publishedFrom = publishedFrom,
    publishedUntil = publishedUntil,
    validFrom = validFrom,
    validUntil = validUntil,
    adPlacement = AdPlacement.empty(),
    contentFormatSource = contentFormatSource,
    customerTracking = externalTracking.toDomain(),
    contentBadge = contentBadges?.toContentBadge(),
    upgradeRequirement = null
)

/**
 * Same mapping as the dynamic brochure, except that the nullable page and pageCount are passed
 * through.
 */
fun ContentDto.StaticBrochureDto.toStaticBrochure(
    contentFormatSource: String?,
    externalTracking: ExternalTrackingDto,
): Content.Brochure.StaticBrochure = Content.Brochure.StaticBrochure(
    distance = distance,
    hideValidityDate = hideValidityDate,
    id = BrochureId.of(id),
    image = AdImage.Scalable.parse(image),
    page = page,
    pageCount = pageCount,
    publisher = toPublisherModel(publisher),
    title = title,
    publishedFrom = publishedFrom,
    publishedUntil = publishedUntil,
    validFrom = validFrom,
    validUntil = validUntil,
    adPlacement = AdPlacement.empty(),
    contentFormatSource = contentFormatSource,
    customerTracking = externalTracking.toDomain(),
    contentBadge = contentBadges?.toContentBadge(),
    upgradeRequirement = null
)

fun ContentDto.OfferDto.toOffer(
    priceFormatter: PriceFormatter,
    contentFormatSource: String?,
    externalTracking: ExternalTrackingDto,
): Content.Offer {
    // Converted once, so the brochure id and page in OfferContext always match the parentContent
    // passed alongside them.
    val parentContent = parentContent.toDomain()
    // prices is null when deals is null, not an empty list. isProductRequired is always false and
    // OfferContext never carries a product.
    return Content.Offer(
        prices = deals?.map { deal -> deal.toPriceModel(priceFormatter) },
        offerContext = OfferContext(
            offerId = OfferId.requireStringId(id),
            brochureId = parentContent.id,
            brochurePage = parentContent.page,
            product = null,
        ),
        // Prefer the first image of the first product, else the offer's own image
        image = AdImage.Scalable.parse(products.firstOrNull()?.images?.firstOrNull()?.url ?: image),
        parentContent = parentContent,
        products = products.map { product -> product.toDomain() },
        isProductRequired = false,
        adPlacement = AdPlacement.empty(),
        contentFormatSource = contentFormatSource,
        customerTracking = externalTracking.toDomain(),
        publisher = toPublisherModel(publisher),
    )
}
