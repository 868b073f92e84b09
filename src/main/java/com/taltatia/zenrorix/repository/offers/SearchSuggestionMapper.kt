/*
 * Converts an offer in its network content wrapper into the flat offer network model. Most fields
 * are copied from the wrapped content. Placement and ad format are taken from the wrapper itself.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.common.util.Mapper

class SearchSuggestionMapper : Mapper<ContentWrapperNetworkModel<OfferNetworkModelV2>, OfferNetworkModel> {
    /**
     * validUntil is null when publicationProfiles is null or empty. "Last" means last in list
     * order, since profiles are not sorted by date here. No other field is transformed.
     */
    override fun map(from: ContentWrapperNetworkModel<OfferNetworkModelV2>): OfferNetworkModel =
        OfferNetworkModel(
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
            // end date of the last publication profile
            validUntil = from.content.publicationProfiles?.lastOrNull()?.endDate
        )
}
