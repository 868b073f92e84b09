/*
 * Follows the same flow as the engagement tracker, but for DornetecImpression events. It emits
 * DorneTecImpression with the event's uuid, screen and a DornetecSnippet.
 */
package app.tracking.kraken

import analytics.snippets.DornetecSnippet
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import tracking.dornetec.DornetecImpression

class DorneTecImpressionTracker(tracker: TrackingRepository) : ScreenTrackingHandler(tracker) {

    override suspend fun handle(event: TrackingEvent)  {
        if (event !is DornetecImpression) return
        // Impressions with an empty id are dropped before any event is built, so nothing is
        // tracked for them.
        if (event.id.isEmpty()) return
        val krakenEvent = tracker.buildEvent(EventName.DorneTecImpression, event).copy(uuid = event.uuid)
        krakenEvent.updateScreen(event.screenName)
        krakenEvent.snippets.add(DornetecSnippet(dornetecId = event.id, position = event.position))
        tracker.trackEvent(krakenEvent)
    }

}
