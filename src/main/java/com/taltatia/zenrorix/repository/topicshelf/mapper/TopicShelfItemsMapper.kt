package com.taltatia.zenrorix.repository.topicshelf.mapper

import com.taltatia.api.destinations.data.model.shelf.TopicShelfNetworkResponse
import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.repository.offers.OfferNetworkTrackableOfferMapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper
import com.taltatia.zenrorix.topicshelf.domain.model.FullCoverBrochure
import com.taltatia.zenrorix.topicshelf.domain.model.Offer
import com.taltatia.zenrorix.tracking.MediaPackagesManager

class TopicShelfItemsMapper(
    private val regularPriceMapper: RegularPriceMapper,
    private val discountedPriceMapper: DiscountedPriceMapper,
    private val offerNetworkOfferMapper: OfferNetworkTrackableOfferMapper,
    private val imageUrlMapper: ImageUrlMapper
) : Mapper<TopicShelfNetworkResponse, ShelfListItemModel.TopicShelfModel> {
    /**
     * Shelf details are copied as they are. Each content entry becomes one item, and the result
     * list is mutable.
     */
    override fun map(from: TopicShelfNetworkResponse): ShelfListItemModel.TopicShelfModel {
        return ShelfListItemModel.TopicShelfModel(
            id = from.details.id,
            name = from.details.name,
            fontColor = from.details.fontColor,
            color = from.details.color,
            displayTitle = from.details.displayTitle,
            images = from.details.images,
            items = from.contents.mapNotNull {
                val content = it.content

                // Only "brochure" and "offer" produce items. Any other content type maps to null
                // and is dropped, so items can be shorter than contents. The brochure ad format
                // fallback always passes isDynamicBrochure = false, whatever brochureType says.
                when (it.contentType) {
                    "brochure" -> FullCoverBrochure(
                        brochureId = content.contentId,
                        legacyBrochureId = content.legacyId,
                        imageModel = ImageModel.ScalableImageModel(
                            content.image,
                            ImagePolicyGroup.OFFER_THUMBNAIL
                        ),
                        publisherId = content.publisherId,
                        publisherName = content.publisherName,
                        brochureTitle = content.brochureTitle.orEmpty(),
                        isDynamicBrochure = content.brochureType == "DYNAMIC",
                        placement = it.placement,
                        trackedAdFormat = it.adFormat
                            ?: MediaPackagesManager.brochureAdFormat(isDynamicBrochure = false),
                        isWide = false,
                        trackedBrochureId = content.legacyId
                    )

                    "offer" -> {
                        // Deals stay null when the network sends none. Both price fields are then
                        // null rather than mapped from an empty list.
                        val deals = content.deals?.map { networkDeal ->
                            offerNetworkOfferMapper.mapDeal(networkDeal)
                        }
                        // An offer without an ad format falls back to "ad_format__offer_card".
                        // contentId fills both offerId and contentId.
                        Offer(
                            adFormat = it.adFormat ?: "ad_format__offer_card",
                            offerId = content.contentId,
                            brochureId = content.brochureLegacyId,
                            offerCover = imageUrlMapper.map(
                                content.image,
                                ImagePolicyGroup.OFFER_THUMBNAIL
                            ),
                            brochurePage = content.brochurePage,
                            productName = content.productName.orEmpty(),
                            publisherName = content.publisherName,
                            discountedPrice = deals?.let(discountedPriceMapper::map),
                            regularPrice = deals?.let(regularPriceMapper::map),
                            contentId = content.contentId,
                            publisherId = content.publisherId,
                            isDynamicBrochure = content.brochureType == "DYNAMIC",
                            placement = it.placement
                        )
                    }

                    else -> null
                }

            }.toMutableList()
        )
    }
}
