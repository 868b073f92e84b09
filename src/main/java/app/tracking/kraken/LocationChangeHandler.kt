/*
 * Reports a location change as a geo snippet holding the new coordinates and how the location was
 * entered. The event is built and then sent by the tracking repository.
 */
package app.tracking.kraken

import analytics.snippets.GeoSnippet
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName
import tracking.location.LocationChangeTriggered
import tracking.location.LocationChangeTriggered.InputType

internal class LocationChangeHandler(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<LocationChangeTriggered>() {

    override val eventClass = LocationChangeTriggered::class

    override suspend fun handleEvent(event: LocationChangeTriggered) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.LocationChangeTriggered, event)

        with(krakenEvent.snippets) {
            add(
                GeoSnippet(
                    lat = event.lat,
                    lng = event.lng,
                    locationInputType = when (event.inputType) {
                        InputType.List -> "list"
                        InputType.ManualSearch -> "manual_search"
                        InputType.AutoDetect -> "auto_detect_location"
                    },
                ),
            )
        }
        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
