package app.brochure5

import app.brochure9.OfferContext
import app.tracking.event.OfferEvent

/**
 * Event to represent sharing offer from brochure
 *
 * @param offerContext context of the offer that we provide share for
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param offerName name of the offer
 * @param referrer from where user came to the brochure
 * @param source from where user shares an offer
 * @param channel which service user selected to share the offer
 * @param latitude optional latitude of the user
 * @param longitude optional longitude of the user
 */
data class BrochureOfferShared(
    override val offerContext: OfferContext,
    val brochureEngagementId: String,
    val offerName: String,
    val referrer: String,
    val source: String,
    val channel: String?,
    val latitude: Double?,
    val longitude: Double?,
) : OfferEvent(offerContext)
