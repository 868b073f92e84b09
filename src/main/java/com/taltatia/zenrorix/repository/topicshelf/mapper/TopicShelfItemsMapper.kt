/*
 * Builds a single topic shelf list model from a network response. Header fields come straight from
 * the response details, and each content entry becomes a full-cover brochure card or an offer
 * card, depending on its content type. For offers, the deals go through the trackable-offer mapper
 * and then the two price mappers to give price ranges. An offer's image URL is resolved now
 * through the image URL mapper, while a brochure keeps a scalable image model so scaling happens
 * later. The mapper keeps no state between calls, so one instance can map any number of responses.
 */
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
     * The header fields and bannerImage are copied from details as they are, with no null handling
     * or scaling.
     */
    override fun map(from: TopicShelfNetworkResponse): ShelfListItemModel.TopicShelfModel {
        return ShelfListItemModel.TopicShelfModel(
            id = from.details.id,
            name = from.details.name,
            fontColor = from.details.fontColor,
            color = from.details.color,
            displayTitle = from.details.displayTitle,
            bannerImage = from.details.images,
            items = from.contents.mapNotNull {
                // content carries the fields for every content type, and each branch reads only
                // its own, for example brochureTitle for brochures and productName for offers. A
                // dynamic flag is true only when brochureType is exactly "DYNAMIC".
                val content = it.content

                // Only "brochure" and "offer" produce items. Any other content type maps to null
                // and is dropped, so items can be shorter than contents. The brochure ad format
                // fallback is always the first-page card format, whatever brochureType says.
                when (it.contentType) {
                    "brochure" -> FullCoverBrochure(
                        id = content.contentId,
                        brochureId = content.legacyId,
                        previewImage = ImageModel.ScalableImageModel(
                            content.image,
                            ImagePolicyGroup.OFFER_THUMBNAIL
                        ),
                        publisherId = content.publisherId,
                        publisherName = content.publisherName,
                        title = content.brochureTitle.orEmpty(),
                        isDynamic = content.brochureType == "DYNAMIC",
                        placement = it.placement,
                        format = it.adFormat
                            ?: MediaPackagesManager.brochureAdFormat(page = 0),
                        isEcommerce = false,
                        predicateField = content.legacyId
                    )

                    "offer" -> {
                        // When the network sends no deals, this is null, so both price ranges are
                        // null. An empty deals list still goes through both price mappers.
                        val deals = content.deals?.map { networkDeal ->
                            offerNetworkOfferMapper.mapDeal(networkDeal)
                        }
                        // An offer without an ad format falls back to "ad_format__offer_card".
                        // contentId fills both id and predicateField.
                        Offer(
                            format = it.adFormat ?: "ad_format__offer_card",
                            id = content.contentId,
                            brochureId = content.brochureLegacyId,
                            imageUrl = imageUrlMapper.map(
                                content.image,
                                ImagePolicyGroup.OFFER_THUMBNAIL
                            ),
                            page = content.brochurePage,
                            name = content.productName.orEmpty(),
                            retailerName = content.publisherName,
                            discountedPriceRange = deals?.let(discountedPriceMapper::map),
                            regularPriceRange = deals?.let(regularPriceMapper::map),
                            predicateField = content.contentId,
                            publisherId = content.publisherId,
                            dynamicBrochure = content.brochureType == "DYNAMIC",
                            placement = it.placement
                        )
                    }

                    else -> null
                }

            }.toMutableList()
        )
    }
}
