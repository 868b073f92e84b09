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
 * A "MANUFACTURER" publisher marks it corporate, hasOffers becomes hasHotspots, and missing badges
 * stay null.
 */
fun FavoriteContentModel.FavoriteContentBrochureModel.toBrochureUi(): FavoriteItem.FavoriteBrochure {
    return FavoriteItem.FavoriteBrochure(
        id = BrochureId(content.id),
        title = content.title,
        brochureType = if (content.type == "dynamic_brochure") "dynamic" else "brochure",
        pageCount = content.pageCount,
        page = content.page,
        hideValidityDate = content.hideValidityDate,
        validFrom = content.validFrom,
        validUntil = content.validUntil,
        image = AdImage.Scalable.from(content.image),
        hasCorporatePublisher = content.publisher.type == "MANUFACTURER",
        publisher = content.publisher.toDomain(),
        hasHotspots = content.hasOffers,
        tracking = externalTracking.toDomain(),
        contentBadges = content.contentBadges?.toContentBadge()
    )
}

/**
 * A missing position gives page 0, and missing deals give an empty list. Dynamic is detected with
 * contains, so any parent type that includes "dynamic_brochure" counts.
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
        isDynamicBrochure = content.parentContent.type.contains("dynamic_brochure"),
        deals = content.deals
            ?.map { dealDto -> dealDto.toPriceDto(priceFormatter) } ?: emptyList(),
        products = content.products.map(ProductDto::toProduct),
        tracking = externalTracking.toDomain()
    )
}
