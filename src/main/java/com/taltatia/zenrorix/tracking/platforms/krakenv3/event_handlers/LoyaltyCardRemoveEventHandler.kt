/*
 * Reports a deleted loyalty card as a "loyalty_card_removed" event. Everything is read from the
 * deleted card's view model carried on the event, so no state is kept between calls.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardDeleted
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker

class LoyaltyCardRemoveEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.LOYALTY_CARD_DELETED -> {
                val loyaltyCardDeleted = event as? LoyaltyCardDeleted
                // A LOYALTY_CARD_DELETED event of another class sends nothing.
                loyaltyCardDeleted?. let {
                    var customCardName: String? = null
                    // A custom card is reported under the fixed program name "custom_card", and
                    // its own name is set aside for a separate attribute. A program card reports
                    // its name as the program name, and customCardName stays null.
                    val loyaltyProgramName = with(loyaltyCardDeleted.cardViewModel) {
                        if (isCustomCard) {
                            customCardName = name
                            "custom_card"
                        } else {
                            name
                        }
                    }

                    krakenV3Tracker.createEvent("loyalty_card_removed", event).apply {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.defaultGeoOverrideSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        // A missing program id becomes "Unknown". The card number is passed
                        // through unchanged.
                        putCustomAttribute("loyalty_card_id", loyaltyCardDeleted.cardViewModel.loyaltyProgramId ?: "Unknown")
                        putCustomAttribute("loyalty_card_name", loyaltyProgramName)
                        putCustomAttribute("card_number", loyaltyCardDeleted.cardViewModel.cardNumber)
                        customCardName?.let {
                            putCustomAttribute("loyalty_card_custom_name", it)
                        }
                    }.also {
                        krakenV3Tracker.sendEvent(it)
                    }
                }
            }
            else -> {}
        }
    }
}
