/*
 * Handles DornetecClick events on the screen tracking path and sends a DorneTecEngagement event
 * tagged with the click's screen, id and position.
 */
package app.tracking.kraken

import analytics.snippets.DornetecSnippet
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.dornetec.DornetecClick

class DorneTecEngagementTracker(tracker: TrackingRepository) : ScreenTrackingHandler(tracker) {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is DornetecClick) return
        // copy replaces the uuid set by buildEvent with the click's own uuid, so the sent event
        // keeps the source event's id.
        val krakenEvent = tracker.buildEvent(EventName.DorneTecEngagement, event).copy(uuid = event.uuid)
        krakenEvent.updateScreen(event.screenName)
        krakenEvent.snippets.add(DornetecSnippet(dornetecId = event.id, position = event.position))
        tracker.trackEvent(krakenEvent)
    }

}
