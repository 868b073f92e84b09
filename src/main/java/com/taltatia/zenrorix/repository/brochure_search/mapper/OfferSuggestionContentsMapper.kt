/*
 * Converts a list of wrapped V2 offer suggestions into OfferNetworkModel items, one per input and
 * in the same order, so an empty list gives an empty list. Most fields are copied from the wrapped
 * content, while placement and ad format come from the wrapper.
 */
package com.taltatia.zenrorix.repository.brochure_search.mapper

import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.common.util.Mapper
import java.util.Date

class OfferSuggestionContentsMapper :
    Mapper<List<ContentWrapperNetworkModel<OfferNetworkModelV2>>, List<OfferNetworkModel>> {

    override fun map(from: List<ContentWrapperNetworkModel<OfferNetworkModelV2>>): List<OfferNetworkModel> {
        return from.map { wrappedOfferSuggestion ->
            wrappedOfferSuggestion.content.run {
                // Takes the last publication profile: with three profiles it picks index 2. A null
                // list gives null, and so does an empty one, because getOrNull(-1) returns null.
                val lastPublicationRange = publicationProfiles?.let { profiles -> profiles.getOrNull(profiles.size - 1) }
                // When there is no last profile, validUntil becomes a new Date(), which is the
                // time of mapping.
                OfferNetworkModel(
                    id = id,
                    publisherId = publisherId,
                    containers = containers,
                    image = image,
                    linkouts = linkouts,
                    macroMessage = macroMessage,
                    categories = categories,
                    products = products,
                    deals = deals,
                    score = score,
                    placement = wrappedOfferSuggestion.placement,
                    adFormat = wrappedOfferSuggestion.adFormat,
                    publisherName = publisherName,
                    validUntil = lastPublicationRange?.endDate ?: Date()
                )
            }
        }
    }
}
