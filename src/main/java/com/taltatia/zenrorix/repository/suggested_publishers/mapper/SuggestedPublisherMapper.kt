/*
 * Turns a suggested-publisher network model into an adapter item whose id is the numeric publisher
 * id as text, with a missing type or icon becoming an empty string.
 */
package com.taltatia.zenrorix.repository.suggested_publishers.mapper

import com.taltatia.api.destinations.data.model.search.SuggestedPublisherNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem

internal object SuggestedPublisherMapper : Mapper<SuggestedPublisherNetworkModel, SuggestedPublisherItem> {
    override fun map(from: SuggestedPublisherNetworkModel): SuggestedPublisherItem {
        return SuggestedPublisherItem(
            id = from.publisherId.toString(),
            publisherId = from.publisherId,
            publisherName = from.publisherName,
            publisherType = from.publisherType.orEmpty(),
            icon_224x157 = from.icon224x157.orEmpty(),
            icon_448x314 = from.icon448x314.orEmpty()
        )
    }
}
