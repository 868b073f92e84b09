package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ShelfOptinLocationEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet


/**
 * Handles shelf location events for Kraken 3.0.
 *
 * This class is responsible for processing location-related events and converting them
 * into appropriate Kraken 3.0 tracking events for shelves.
 *
 * @property krakenV3Tracker The Kraken 3.0 tracker used to create and send Kraken events.
 */
class ShelfLocationEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    /**
     * Events of any other type are ignored here after the base handler has run.
     */
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.SHELF_LOCATION_OPT_IN -> {
                // A SHELF_LOCATION_OPT_IN event that is not a ShelfOptinLocationEvent is dropped
                // without error, and no Kraken event is created or sent.
                val locationOptinEvent = event as? ShelfOptinLocationEvent
                locationOptinEvent?.let { handleShelfOptinLocationEvent(locationOptinEvent) }
            }
            else -> {}
        }
    }

    /**
     * Handles the location opt-in event for a Shelf.
     *
     * @param event The [ShelfOptinLocationEvent] containing location event details.
     */
    private fun handleShelfOptinLocationEvent(event: ShelfOptinLocationEvent) {
        val krakenEvent = krakenV3Tracker.createEvent("ui_interaction", event)
        // Adds the tracker's standard snippets to the event
        krakenEvent.snippets
            .baseSnippets(krakenV3Tracker, krakenEvent)
            .appSnippets(krakenV3Tracker, krakenEvent)
            .userSnippets(krakenV3Tracker, krakenEvent)
            .deviceSnippets(krakenV3Tracker, krakenEvent)
            .detailSnippets(krakenV3Tracker, krakenEvent)
            .add(
            InteractionDetailsSnippet(
                "location",
                event.locationEventType.entryString
            )
        )

        // The event is sent only after the location interaction snippet is added, so the sent
        // event carries it.
        krakenV3Tracker.sendEvent(krakenEvent)
    }
}
