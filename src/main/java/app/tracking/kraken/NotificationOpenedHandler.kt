/*
 * Tracks opened push notifications. It skips events with an empty id and repeats of the id tracked
 * just before, and keeps that id in lastOpenedId across calls on the same instance.
 */
package app.tracking.kraken

import analytics.snippets.NotificationSnippet
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import notifications.PushNotificationOpened

class NotificationOpenedHandler(
	krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

	private val tracker = krakenV3Tracker
	/**
	 * Holds only the most recent tracked id, so the sequence A, B, A tracks all three while A, A
	 * tracks once.
	 */
	private var lastOpenedId: String? = null

	override suspend fun handle(trackingEvent: TrackingEvent) {
		if (trackingEvent is PushNotificationOpened) {
			if (trackingEvent.id.isNotEmpty()) {
				if (lastOpenedId == null || lastOpenedId != trackingEvent.id) {
					val event = tracker.buildEvent(EventName.NotificationOpened, trackingEvent)

					event.snippets += NotificationSnippet(
						id = trackingEvent.id,
						type = trackingEvent.notificationType
					)

					tracker.trackEvent(event)

					// Set only after trackEvent returns, so if tracking throws, the same id is
					// tried again on the next event.
					lastOpenedId = trackingEvent.id
				}
			}
		}
	}
}
