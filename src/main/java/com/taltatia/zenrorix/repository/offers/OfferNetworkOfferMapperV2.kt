/*
 * Flattens a V2 content wrapper into an OfferNetworkModel by copying the content's fields.
 * Placement and ad format are taken from the wrapper, with fixed defaults when it lacks them.
 */
package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.common.util.Mapper

class OfferNetworkOfferMapperV2 : Mapper<ContentWrapperNetworkModel<OfferNetworkModelV2>, OfferNetworkModel> {
    override fun map(from: ContentWrapperNetworkModel<OfferNetworkModelV2>): OfferNetworkModel {
        // Fallback values when placement or ad format are missing.
        val placement = from.placement ?: "ad_placement__bv_premium_panel"
        val format = from.adFormat ?: "ad_format__offer_card"

        // The arguments are positional, so reordering the OfferNetworkModel constructor's
        // parameters would silently shift values between fields of the same type.
        return OfferNetworkModel(
            from.content.id,
            from.content.publisherId,
            from.content.containers,
            from.content.image,
            from.content.linkouts,
            from.content.macroMessage,
            from.content.categories,
            from.content.products,
            from.content.deals,
            from.content.score,
            placement,
            format,
            from.content.publisherName
        )
    }
}
