package app.vallevan

import app.brochure4.toDomain
import app.brochure4.toPriceDto
import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.BrochureItem
import app.brochure9.OfferId
import app.brochure9.OfferContext
import app.brochure9.PublisherId
import com.taltatia.model.formatting.PriceFormatter
import pricing.utils.getAlternativePrice
import pricing.utils.getBestPrice
import pricing.utils.getUnitPrice

/**
 * A missing brochureTitle becomes an empty string. isDynamic is true only when brochureType equals
 * DYNAMIC exactly, case included. The validity text is never hidden here.
 */
internal fun TopicShelfContentDto.toBrochureItem() = BrochureItem.FullCoverBrochure(
    id = BrochureId(content.contentId),
    previewImage = AdImage.Scalable.parse(content.image),
    publisherId = PublisherId(content.publisher.id),
    publisherName = content.publisher.name,
    title = content.brochureTitle ?: "",
    isDynamic = content.brochureType == "DYNAMIC",
    hideValidityText = false,
    externalTracking = externalTracking.toDomain()
)

internal fun TopicShelfContentDto.toOfferItem(priceFormatter: PriceFormatter): BrochureItem.Offer {
    // This is null when deals is absent, which leaves all three price fields of the offer null. An
    // empty list is still passed on to the price helpers.
    val dtos = content.deals?.map { it.toPriceDto(priceFormatter) }

    // Like a brochure, the offer gets an empty name when productName is missing.
    return BrochureItem.Offer(
        offerContext = OfferContext(
            offerId = OfferId(content.contentId),
            brochureId = BrochureId(content.brochureContentId),
            page = content.brochurePage,
        ),
        image = AdImage.Scalable.parse(content.image),
        name = content.productName ?: "",
        retailerName = content.publisher.name,
        discountedPriceRange = dtos?.getBestPrice(priceFormatter),
        regularPriceRange = dtos?.getAlternativePrice(priceFormatter),
        unitPrice = dtos?.getUnitPrice(),
        publisherId = content.publisher.id.let(::PublisherId),
        isDynamic = content.brochureType == "DYNAMIC",
        externalTracking = this.externalTracking.toDomain()
    )
}
