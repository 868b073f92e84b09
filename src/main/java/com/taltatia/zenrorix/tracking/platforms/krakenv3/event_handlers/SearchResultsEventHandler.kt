/*
 * Maps a SEARCH_RESULTS tracking event to a "search_results" Kraken event and sends it. The event
 * gets the tracker's shared app, geo, user-session and device snippets, then a results snippet.
 * That snippet copies the event's counts, its brochure and offer id lists, and its recognized tag,
 * retailer and sector ids. Events of other types, and SEARCH_RESULTS events that are not
 * SearchResults instances, get nothing beyond the base handling.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.SearchResults
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SearchResultsSnippet
import java.util.UUID

internal class SearchResultsEventHandler(private val krakenV3Tracker: KrakenV3Tracker) :
    TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.SEARCH_RESULTS -> {
                val searchResultsEvent = event as? SearchResults ?: return

                // Kraken Event
                val krakenEvent = krakenV3Tracker.createEvent(
                    eventName = "search_results",
                    trackingEvent = event
                )
                krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                krakenEvent.snippets.add(krakenV3Tracker.deviceSnippet)

                // UUID.randomUUID() yields a new value on each call. Two results events that both
                // lack a searchId therefore get different ids, and neither is tied to any searchId
                // sent earlier by the search handler. The snippet's queryBrochureCount is filled
                // from the event's queryCount; the other fields map to event properties of
                // matching name.
                krakenEvent.snippets.add(
                    SearchResultsSnippet(
                        // falls back to a locally generated id when the event carries none
                        searchId = searchResultsEvent.searchId ?: UUID.randomUUID().toString(),
                        totalCount = searchResultsEvent.totalCount,
                        brochureIds = searchResultsEvent.brochureIdList,
                        offerIds = searchResultsEvent.offerIdList,
                        offerCount = searchResultsEvent.offerCount,
                        brochureCount = searchResultsEvent.brochureCount,
                        retailerBrochureCount = searchResultsEvent.retailerBrochureCount,
                        sectorBrochureCount = searchResultsEvent.sectorBrochureCount,
                        mallBrochureCount = searchResultsEvent.mallBrochureCount,
                        queryBrochureCount = searchResultsEvent.queryCount,
                        recognizedTagIds = searchResultsEvent.recognizedTagIds,
                        recognizedRetailerIds = searchResultsEvent.recognizedRetailerIds,
                        recognizedSectorIds = searchResultsEvent.recognizedSectorIds
                    )
                )

                krakenV3Tracker.sendEvent(krakenEvent)
            }
            else -> {}
        }
    }
}
