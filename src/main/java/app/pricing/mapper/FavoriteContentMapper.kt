/*
 * Turns the two parsed favorite-content models into UI items: brochures become FavoriteBrochure
 * and offers become FavoriteOffer. Both convert the tracking DTO to its domain form, and the offer
 * path also formats deal prices with the PriceFormatter it is given.
 */
package app.pricing.mapper

import app.brochure4.ProductDto
import app.brochure4.toContentBadge
import app.brochure4.toDomain
import app.brochure4.toPriceDto
import app.brochure4.toProduct
import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.FavoriteItem
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.PublisherId
import com.taltatia.model.formatting.PriceFormatter

/**
 * Only the exact type "dynamic_brochure" yields "dynamic", and any other value becomes "brochure".
 * A "MANUFACTURER" publisher marks it a brand brochure, and missing badges stay null.
 */
fun FavoriteContentModel.FavoriteContentBrochureModel.toBrochureUi(): FavoriteItem.FavoriteBrochure {
    return FavoriteItem.FavoriteBrochure(
        brochureId = BrochureId(content.id),
        title = content.title,
        type = if (content.type == "dynamic_brochure") "dynamic" else "brochure",
        pageCount = content.pageCount,
        page = content.page,
        hideValidityDate = content.hideValidityDate,
        validFrom = content.validFrom,
        validUntil = content.validUntil,
        image = AdImage.Scalable.parse(content.image),
        isBrandBrochure = content.publisher.type == "MANUFACTURER",
        publisher = content.publisher.toDomain(),
        hasOffers = content.hasOffers,
        externalTracking = externalTracking.toDomain(),
        badge = content.contentBadges?.toContentBadge()
    )
}

/**
 * A missing position or page gives page 0. dynamicBrochure checks whether the parent type contains
 * "dynamic_brochure", unlike the exact match in toBrochureUi, so a null type gives false. Null
 * deals give an empty list, and each deal is formatted with priceFormatter. For example, a parent
 * type of "dynamic_brochure" and deals = null give dynamicBrochure = true and deals = [].
 */
fun FavoriteContentModel.FavoriteContentOfferModel.toOfferUi(priceFormatter: PriceFormatter): FavoriteItem.FavoriteOffer {
    return FavoriteItem.FavoriteOffer(
        offerContext = OfferContext(
            offerId = OfferId(content.id),
            brochureId = BrochureId(content.parentContent.brochureId),
            page = content.parentContent.position?.page ?: 0
        ),
        publisherId = PublisherId(content.publisher.id),
        publisherName = content.publisher.name,
        image = content.image,
        dynamicBrochure = content.parentContent.type?.contains("dynamic_brochure") == true,
        deals = content.deals
            ?.map { dealDto -> dealDto.toPriceDto(priceFormatter) } ?: emptyList(),
        products = content.products.map(ProductDto::toProduct),
        externalTracking = externalTracking.toDomain()
    )
}
