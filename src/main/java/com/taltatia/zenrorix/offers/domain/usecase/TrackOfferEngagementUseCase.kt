package com.taltatia.zenrorix.offers.domain.usecase

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick

import io.reactivex.disposables.Disposable

class TrackOfferEngagementUseCase(private val trackingEventNotifier: TrackingEventNotifier,
                                  private val shoppingListRepository: ShoppingListRepository) {

    /**
     * Holds the pending shopping-list lookup so a later call can cancel it.
     */
    var disposable: Disposable? = null

    /**
     * This method notifies a [BrochureOfferClick] tracking event.
     */
    fun run(brochureOfferClick: BrochureOfferClick) {
        trackingEventNotifier.notifyEvent(brochureOfferClick)
    }

    /**
     * This method notifies a [BrochureOfferClick] tracking event.
     * Parameter checkIfClipped will check if the offer is in the shopping list.
     *
     * @param brochureOfferClick: an [BrochureOfferClick] tracking event
     * @param checkIfClipped: a boolean to check if the offer is in the shopping list.
     */
    fun run(brochureOfferClick: BrochureOfferClick, checkIfClipped: Boolean) {
        // Cancels the previous lookup, so a rapid second click drops the first click's event if it
        // has not yet been sent.
        disposable?.dispose()

        // With checkIfClipped false, the event is sent unchanged.
        if (checkIfClipped) {
            disposable = shoppingListRepository.isOfferItemAdded(brochureOfferClick.offerId)
                    .subscribe(
                            { clipped ->
                                val shoppingListLemonadeClick = if (clipped) {
                                    // An offer already on the shopping list is reported as a
                                    // shopping-planner offer card.
                                    brochureOfferClick.copy(format = "ad_format__offer_card", placement = "ad_placement__shopping_planner")
                                } else {
                                    brochureOfferClick
                                }
                                run(shoppingListLemonadeClick)
                            },
                            BrochureOfferClickErrorLogger(brochureOfferClick))
        } else {
            run(brochureOfferClick)
        }
    }
}
