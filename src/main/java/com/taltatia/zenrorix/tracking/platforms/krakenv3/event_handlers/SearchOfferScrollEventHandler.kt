/*
 * Reports a SEARCH_OFFERS_SCROLL tracking event as a generic "ui_interaction" Kraken event. It
 * carries the tracker's shared app, geo, user-session and device snippets plus an interaction
 * snippet fixed to a swipe on the search-results offer carousel. No field of the scroll event
 * itself goes into the payload beyond what createEvent takes from it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.search.SearchOffersScroll
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class SearchOfferScrollEventHandler(private val krakenV3Tracker: KrakenV3Tracker) :
    TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.SEARCH_OFFERS_SCROLL -> {
                // The type check only filters, because the event's own data is never read. A
                // SEARCH_OFFERS_SCROLL event of any other class is dropped here.
                if (event !is SearchOffersScroll) return

                val krakenEvent = krakenV3Tracker.createEvent(
                    eventName = "ui_interaction",
                    trackingEvent = event
                )
                krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                // Feature, element and action are constants, so every scroll produces identical
                // interaction details.
                krakenEvent.snippets.add(
                    InteractionDetailsSnippet(
                        feature = "search_results",
                        element = "offer_carousel",
                        action = "swipe"
                    )
                )

                krakenV3Tracker.sendEvent(krakenEvent)
            }
            else -> {}
        }
    }
}
