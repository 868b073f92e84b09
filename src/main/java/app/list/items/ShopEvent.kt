/*
 * Closed set of events for showing expired-offer feedback, searching offers by a query text, and
 * opening a brochure or an offer at a given page.
 */
package app.list.items

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.OfferId

/**
 * Because the class is sealed, a when over ShopEvent that covers all four cases needs no else
 * branch.
 */
sealed class ShopEvent {
    data object ShowOfferExpiredFeedbackEvent : ShopEvent()
    data class SearchOffersEvent(val query: String) : ShopEvent()
    data class OpenBrochureEvent(
        val brochureId: BrochureId,
        val page: Int,
        val previewImage: AdImage,
        val source: String,
        val format: AdFormat,
        val placement: AdPlacement,
    ) : ShopEvent()

    /**
     * Unlike OpenBrochureEvent, this event carries an OfferId and allows a null preview image.
     */
    data class OpenOfferEvent(
        val brochureId: BrochureId,
        val page: Int,
        val previewImage: AdImage?,
        val offerId: OfferId,
        val source: String,
        val format: AdFormat,
        val placement: AdPlacement,
    ) : ShopEvent()
}
