/*
 * Reports each FAVORITE_ACTIVATED event as a "ui_interaction" event for the Kraken v3 tracker,
 * attributed to the create_watcher_button element of search_results. It keeps no state. Each
 * matching event builds one event from the shared app, geo, session and device snippets,
 * interaction details and two custom attributes, then sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.FavoriteActivated
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class FavoriteActivatedEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.FAVORITE_ACTIVATED -> {
                (event as? FavoriteActivated)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent(
                        "ui_interaction",
                        it
                    ).apply {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        snippets.add(
                            InteractionDetailsSnippet(
                                feature = "search_results",
                                element = "create_watcher_button"
                            )
                        )
                        // The empty view type is fixed. search_id copies the event's own search
                        // id, which ties this interaction to that search.
                        putCustomAttribute("empty_view_type", "empty_view_watcher")
                        putCustomAttribute("search_id", it.searchId)
                    }

                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }
            else -> {}
        }
    }
}
