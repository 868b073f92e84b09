/*
 * Maps a SEARCH tracking event to a "search_frontend_triggered" Kraken event and sends it. The
 * event gets the tracker's shared app, geo, user-session and device snippets, followed by a search
 * snippet built from the event's own fields.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.Searched
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SearchSnippet

internal class SearchEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        // Only SEARCH is handled; every other type falls to the empty else branch after base
        // handling.
        when (event.type) {
            TrackingEventType.SEARCH -> {
                // A SEARCH event that is not a Searched instance is dropped without sending
                // anything.
                val searchedEvent = event as? Searched ?: return

                val krakenEvent = krakenV3Tracker.createEvent(
                    eventName = "search_frontend_triggered",
                    trackingEvent = event
                )
                krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                // A null searchType or searchTriggerType is sent as an empty string rather than
                // null. searchReferer and searchId pass through unchanged, null included.
                krakenEvent.snippets.add(
                    SearchSnippet(
                        searchQuery = searchedEvent.searchTerm,
                        searchInputType = searchedEvent.searchType?.entryString ?: "",
                        searchTrigger = searchedEvent.searchTriggerType?.entryString ?: "",
                        searchReferer = searchedEvent.searchReferer,
                        searchId = searchedEvent.searchId
                    )
                )

                krakenV3Tracker.sendEvent(krakenEvent)
            }
            else -> {}
        }
    }
}
