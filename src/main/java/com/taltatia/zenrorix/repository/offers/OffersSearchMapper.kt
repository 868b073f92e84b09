/*
 * Converts one V2 search result wrapper into the older OfferNetworkModel, which
 * OfferSearchDataSource then hands to the trackable-offer mapper. Most fields are copied from the
 * wrapped content, while placement and adFormat come from the wrapper itself.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.common.util.Mapper

class OffersSearchMapper : Mapper<ContentWrapperNetworkModel<OfferNetworkModelV2>, OfferNetworkModel> {

    override fun map(from: ContentWrapperNetworkModel<OfferNetworkModelV2>): OfferNetworkModel {
        // validUntil is the end date of the last publication profile, or null when the profiles
        // are null or empty. Earlier profiles are ignored.
        return OfferNetworkModel(
                id = from.content.id,
                publisherId = from.content.publisherId,
                containers = from.content.containers,
                image = from.content.image,
                linkouts = from.content.linkouts,
                macroMessage = from.content.macroMessage,
                categories = from.content.categories,
                products = from.content.products,
                deals = from.content.deals,
                score = from.content.score,
                placement = from.placement,
                adFormat = from.adFormat,
                publisherName = from.content.publisherName,
                validUntil = from.content.publicationProfiles?.let { it.lastOrNull()?.endDate }
        )
    }
}
