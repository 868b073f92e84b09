package com.taltatia.zenrorix.searchv2.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.searchv2.domain.model.OfferSearchResultModel
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper

/**
 * Maps an offer of the offer search to its result row: the offer's own image if it has one, else
 * the cut-out from the brochure, scaled for a thumbnail; prices from its deals. Favorite state is
 * set later, from the shopping list.
 */
class OfferToSearchResultMapper(
    private val imageUrlMapper: ImageUrlMapper,
    private val discountedPriceMapper: DiscountedPriceMapper,
    private val regularPriceMapper: RegularPriceMapper
) : Mapper<TrackableOffer, OfferSearchResultModel> {

    override fun map(from: TrackableOffer): OfferSearchResultModel {
        val image = from.images.firstOrNull() ?: from.imageFromBrochure
        return OfferSearchResultModel(
            id = from.id,
            brochureId = from.brochureId,
            publisherId = from.publisherId,
            page = from.page,
            name = from.name,
            imageUrl = imageUrlMapper.map(image.url, ImagePolicyGroup.OFFER_THUMBNAIL),
            retailerName = from.publisherName,
            isFavorite = false,
            discountedPriceRange = discountedPriceMapper.map(from.deals),
            regularPriceRange = regularPriceMapper.map(from.deals),
            placement = from.placement,
            format = from.format,
            featureName = from.featureName,
            dynamicBrochure = from.dynamicBrochure
        )
    }
}
