/*
 * Tracks each received push notification as a NotificationReceived event carrying the notification
 * id and type plus the user session. Any other TrackingEvent type is ignored.
 */
package app.tracking.kraken

import analytics.snippets.NotificationSnippet
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet
import kraken.event.EventName
import notifications.PushNotificationReceived

class NotificationReceivedHandler(
	krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

	private val tracker = krakenV3Tracker

	override suspend fun handle(trackingEvent: TrackingEvent) {
		if (trackingEvent is PushNotificationReceived) {
			val event = tracker.buildEvent(EventName.NotificationReceived, trackingEvent)

			event.snippets += NotificationSnippet(
				id = trackingEvent.id,
				type = trackingEvent.notificationType
			)

			// A copy of the session is attached with advertisingId set to null, so the received
			// event carries session data without the advertising id.
			event.snippets += tracker.getUserSession().copy(advertisingId = null)

			tracker.trackEvent(event)
		}
	}
}
