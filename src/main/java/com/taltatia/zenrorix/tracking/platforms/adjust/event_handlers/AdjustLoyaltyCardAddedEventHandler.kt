/*
 * Reports a successful loyalty card creation to the Adjust tracker as an aggregated card-added
 * event that carries the card number as its only parameter.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardCreateSuccess
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustTracker
import com.taltatia.zenrorix.tracking.platforms.adjust.AggregatedAdjustEvent

class AdjustLoyaltyCardAddedEventHandler(tracker: AdjustTracker) :
    AdjustEventHandler(tracker, TrackingEventType.LOYALTY_CARD_CREATE_SUCCESS) {

    override fun handleAdjustEvent(event: TrackingEvent) {
        // An event whose type matched but which is not a LoyaltyCardCreateSuccess is dropped
        // without error.
        val card = event as? LoyaltyCardCreateSuccess ?: return
        tracker.tagEvent(AggregatedAdjustEvent(AggregatedAdjustEvent.CARD_ADDED, mapOf("CardId" to card.cardNumber)))
    }
}
