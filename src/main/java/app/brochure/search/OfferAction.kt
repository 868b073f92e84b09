/*
 * Offer actions: opening an offer along with its placement, ad format, source and referrer data,
 * or signalling a successful notification update.
 */
package app.brochure.search

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.OfferContext

sealed class OfferAction {

    data class OpenOffer(
        val offerContext: OfferContext,
        val source: String,
        val placement: AdPlacement,
        val adFormat: AdFormat,
        val dynamicBrochure: Boolean,
        val referrer: String,
    ) : OfferAction()

    data object ShowNotificationUpdatedSuccess : OfferAction()
}
