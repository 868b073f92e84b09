/*
 * Sends a user location permission change event with nothing added beyond what the repository's
 * buildEvent supplies; the event's own fields are not read here.
 */
package app.tracking.kraken

import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName
import tracking.location.EmptyTrackingEvent

internal class LocationPermissionHandler(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<EmptyTrackingEvent>() {

    override val eventClass = EmptyTrackingEvent::class

    override suspend fun handleEvent(event: EmptyTrackingEvent) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UserLocationPermissionChange, event)

        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
