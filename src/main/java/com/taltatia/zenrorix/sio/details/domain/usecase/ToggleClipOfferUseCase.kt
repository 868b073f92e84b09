/*
 * Adds or removes an offer in the shopping list by its id, then reports the outcome to tracking.
 * The toggle runs as a suspend call bridged into a Single. On success, the returned flag picks a
 * clipped or an unclipped event, and both are built from the same clipping ids, name, referrer,
 * source and optional location.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClipSource
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClipped
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnclipped

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class ToggleClipOfferUseCase(
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
) {
    /**
     * Only the clipping's offer id, brochure id and page number reach the toggle. The name,
     * engagement id, referrer, brochure source and coordinates feed only the tracking event, and
     * the Single emits whether the offer ended up added.
     */
    fun run(
        name: String,
        imageUrl: String,
        clipping: Clipping,
        brochureEngagementId: String,
        referrer: String,
        brochureSource: String,
        latitude: Double?,
        longitude: Double?,
    ): Single<Boolean> =
        rxSingle {
            // The app's shopping list: the offer's name, image and prices come from the backend.
            val offer = OfferContext(OfferId(clipping.offerId!!), BrochureId(clipping.brochureId!!.toString()), clipping.pageNumber!!)
            // getOrThrow rethrows a failed result, so the Single errors and doOnSuccess never
            // runs, which means a failed toggle sends no tracking event. The brochure id goes to
            // the toggle as a string but to tracking as its raw value.
            toggleAddItemToShoppingListUseCase.toggleByOfferId(offer, source = OfferPlacement.OFFER_DETAILS).getOrThrow()
        }.doOnSuccess { isAdded ->
            if (isAdded) {
                // isAdded true means this toggle added the offer. The clipping needs brochure id,
                // page number and offer id; a null one throws before the toggle, so the Single
                // errors and nothing changes.
                trackingEventNotifier.notifyEvent(
                    BrochureOfferClipped(
                        brochureId = clipping.brochureId!!,
                        brochureEngagementId = brochureEngagementId,
                        page = clipping.pageNumber!!,
                        offerId = clipping.offerId!!,
                        offerName = name,
                        referrer = referrer,
                        brochureSource = brochureSource,
                        source = BrochureOfferClipSource.OFFER_DETAILS,
                        latitude = latitude,
                        longitude = longitude
                    )
                )
            } else {
                // False means this toggle removed the offer, so the same fields are reported as an
                // unclipped event with the offer-details source.
                trackingEventNotifier.notifyEvent(
                    BrochureOfferUnclipped(
                        brochureId = clipping.brochureId!!,
                        brochureEngagementId = brochureEngagementId,
                        page = clipping.pageNumber!!,
                        offerId = clipping.offerId!!,
                        offerName = name,
                        referrer = referrer,
                        brochureSource = brochureSource,
                        source = BrochureOfferClipSource.OFFER_DETAILS,
                        latitude = latitude,
                        longitude = longitude
                    )
                )
            }
        }
}
