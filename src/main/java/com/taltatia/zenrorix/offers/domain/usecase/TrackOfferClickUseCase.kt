package com.taltatia.zenrorix.offers.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.shoppinglist.tracking.events.OfferClicked

/**
 * Use case class that encapsulates the logic of notifying tracking events after click on an offer
 *
 * @property trackingEventNotifier a [TrackingEventNotifier] that dispatches the tracking event.
 * */
class TrackOfferClickUseCase(private val trackingEventNotifier: TrackingEventNotifier) {

    /**
     * This method notifies an [OfferClicked] tracking event.
     *
     * @param offerId: an Offer unique identifier.
     * @param brochureId: a Brochure identification number.
     * @param publisherId: a Publisher identification number.
     * @param screenName: a Screen name identification.
     * @param featureName: the name of the feature the offer was clicked in.
     * @param index: the click is in position x of the list.
     * */
    fun run(offerId: String, brochureId: Long, publisherId: Long,
            screenName: String, featureName: String, index: Int? = null) {
        // OfferClicked takes screenName first, unlike this method's parameter order; index stays
        // null when no position is given.
        val event = OfferClicked(screenName, offerId, brochureId, publisherId, featureName, index)
        trackingEventNotifier.notifyEvent(event)
    }
}
