/*
 * Toggles whether a priced brochure offer is on the shopping list, and records a clipping-changed
 * event when the toggle succeeds. toggleClipping builds an offer context from the offer's id,
 * brochure id and page number. It passes that context to the toggle use case with the
 * offer-details placement and returns the use case's Result unchanged, so a failed toggle reaches
 * the caller without any event being tracked.
 */
package app.offer2

import app.brochure5.BrochureOfferClippingChanged
import app.brochure5.OfferSource
import app.brochure9.OfferContext
import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import app.tracking2.TrackingEventProcessor

class ClippingOfferTracker(
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
) {
    suspend fun toggleClipping(
        name: String,
        clipping: BrochureOffer.PricedOffer,
        brochureEngagementId: String,
        referrer: String,
        brochureSource: String,
        latitude: Double?,
        longitude: Double?,
    ): Result<Boolean> {
        val offerContext = OfferContext(clipping.offerId, clipping.brochureId, clipping.pageNumber)
        val result = toggleAddItemToShoppingListUseCase.toggleByOfferId(
            offerContext,
            source = OfferPlacement.OFFER_DETAILS,
        )
        if (result.isSuccess) {
            // The Boolean from the toggle picks the change type: true is tracked as Clipped and
            // false as Unclipped. Latitude and longitude stay nullable and are passed through as
            // they are.
            val shouldClip = result.getOrThrow()
            trackingEventNotifier.track(
                BrochureOfferClippingChanged(
                    offerContext = OfferContext(clipping.offerId, clipping.brochureId, clipping.pageNumber),
                    brochureEngagementId = brochureEngagementId,
                    offerName = name,
                    referrer = referrer,
                    brochureSource = brochureSource,
                    source = OfferSource.OFFER_DETAILS,
                    latitude = latitude,
                    longitude = longitude,
                    changeType = if (shouldClip)
                        BrochureOfferClippingChanged.ClippingChangeType.Clipped
                    else
                        BrochureOfferClippingChanged.ClippingChangeType.Unclipped,
                ),
            )
        }

        return result
    }
}
