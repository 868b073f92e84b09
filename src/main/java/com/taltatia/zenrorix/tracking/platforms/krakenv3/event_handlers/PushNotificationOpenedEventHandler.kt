/*
 * Sends a Kraken "notification_opened" event when a push notification is opened, skipping a repeat
 * of the notification sent last. handleEvent checks the type, and handle narrows the event to
 * PushNotificationOpened. send then builds a NotificationSnippet, attaches it after the four
 * context snippets and sends the event through the tracker. The only state is
 * lastTrackedNotificationId, which send reads and updates.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.PushNotificationOpened
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.NotificationSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

class PushNotificationOpenedEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    /**
     * Holds only the latest sent id. The sequence A, B, A sends all three events; only A, A back
     * to back drops the second.
     */
    private var lastTrackedNotificationId: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (Should.I(Handle).`this`(event)) {
            handle(event)
        }
    }

    object Handle
    object Should {
        fun `this`(event: TrackingEvent): Boolean {
            return TrackingEventType.PUSH_NOTIFICATION_OPENED == event.type
        }

        fun I(h: Handle): Should {
            return this
        }
    }

    /**
     * The safe cast selects the PushNotificationOpened overload below; other classes are ignored.
     */
    private fun handle(event: TrackingEvent) {
        (event as? PushNotificationOpened)?.let { handle(it) }
    }

    private fun handle(event: PushNotificationOpened) {
        send(event)
    }

    private fun send(pushEvent: PushNotificationOpened) {
        val snippet = pushEvent.toPushNotificationOpenedSnippet()
        // we make sure to not track the same notification twice
        if (snippet.id.isNotEmpty()) {
            trackIfNotTracked(notTracked = (lastTrackedNotificationId == null || lastTrackedNotificationId != snippet.id)) {
                createNotificationOpenedEvent(pushEvent).apply {
                    // snippets() resolves to this handler's list of four context snippets, while
                    // snippets is the event's own list.
                    snippets.addAll(snippets())
                    snippets.add(snippet)
                    krakenV3Tracker.sendEvent(this)
                    // The id is stored only after sendEvent returns, so if sending throws, the
                    // same notification can be tried again.
                    lastTrackedNotificationId = snippet.id
                }
            }
        }
    }

    private fun PushNotificationOpened.toPushNotificationOpenedSnippet() =
        NotificationSnippet(id, notificationType)

    private fun snippets(): List<Snippet> = listOf(
        krakenV3Tracker.appSnippet,
        krakenV3Tracker.geoSnippet,
        krakenV3Tracker.privacyAwareUserSessionSnippet,
        krakenV3Tracker.deviceSnippet,
    )

    private fun createNotificationOpenedEvent(e: PushNotificationOpened): KrakenEvent =
        krakenV3Tracker.createEvent("notification_opened", e)

    private fun trackIfNotTracked(
        notTracked: Boolean,
        trackerBlock: () -> Unit,
    ) {
        if (notTracked) {
            trackerBlock.invoke()
        }
    }
}
