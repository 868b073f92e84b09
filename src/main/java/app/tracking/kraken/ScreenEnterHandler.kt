/*
 * Reports screen entries. Each ScreenEnterEvent becomes a ScreenEnter event that describes the
 * current screen, names the previous screen as its source and adds the current geo coordinates.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.ScreenSnippet
import analytics.snippets.toTrackableString
import app.tracking.event.ScreenEnterEvent
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

class ScreenEnterHandler(krakenV3Tracker: TrackingRepository) : TrackingEventHandler() {

	private val tracker = krakenV3Tracker

	override suspend fun handle(trackingEvent: TrackingEvent) {
		if (trackingEvent is ScreenEnterEvent) {
			val event = tracker.buildEvent(EventName.ScreenEnter, trackingEvent)

			// When previousScreen is null, source and sourceUuid are both sent as null.
			event.snippets += ScreenSnippet(
				name = trackingEvent.currentScreen.name,
				uuid = trackingEvent.currentScreen.id,
				type = trackingEvent.currentScreen.type.toTrackableString(),
				source = trackingEvent.previousScreen?.name,
				sourceUuid = trackingEvent.previousScreen?.id,
			)

			// Coordinates are fetched at handling time for each event and attached separately as a
			// GeoOverrideSnippet.
			val sessionState = tracker.fetchGeoInfo()
			event.snippets += GeoOverrideSnippet(
				lat = sessionState.lat,
				lng = sessionState.lng,
			)

			tracker.trackEvent(event)
		}
	}
}
