/*
 * Sends a session start event carrying the session source, which is gathered from earlier events
 * and cleared once it has been reported.
 */
package app.tracking.kraken

import app.events.IntentOpenedEvent
import app.tracking.event.MarkerEventC
import app.tracking.events.ApplicationStateEvent
import app.tracking4.TrackingEventHandler
import app.tracking4.appStartSource
import app.tracking4.refererSource
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

/**
 * Tracks session starts together with the last known session source.
 */
class SessionStartTracker(
    private val krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

    private var source: String? = null

    override suspend fun handle(event: TrackingEvent) {
        if (event is IntentOpenedEvent) {
            source = event.refererSource
        }
        // A referer from an opened intent always overwrites the source, but an app start source
        // only fills it when nothing is set yet.
        if (event is ApplicationStateEvent && source == null) {
            source = event.appStartSource
        }
        if (event !is MarkerEventC) return

        val krakenEvent = krakenV3Tracker.buildEvent(EventName.SessionStart, event)
        // With no source collected, the session is reported as "Direct". Clearing source
        // afterwards keeps one session's source from carrying into the next.
        krakenEvent.snippets.add(krakenV3Tracker.getUserSession().copy(source = source ?: "Direct"))
        krakenV3Tracker.trackEvent(krakenEvent)
        source = null
    }
}
