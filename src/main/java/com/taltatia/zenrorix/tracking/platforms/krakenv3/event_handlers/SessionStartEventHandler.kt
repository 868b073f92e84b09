/*
 * Remembers how the app was started and attaches that source to the next "session_start" Kraken
 * event. Deeplink and activity-created events only update the private appStartSource field. A
 * SessionStarted event sends the Kraken event with the app, geo and a session snippet carrying
 * that source, then clears the field. The result therefore depends on those events arriving before
 * the session start they describe.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.TrackingUtils
import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived
import com.taltatia.zenrorix.tracking.events.SessionStarted
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker

internal class SessionStartEventHandler(private val krakenV3Tracker: KrakenV3Tracker) :
    TrackingEventHandler() {

    /**
     * Kept between calls on this handler instance. Null means no source has been set yet for the
     * pending session start.
     */
    private var appStartSource: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // determine app start source
        val deeplinkReceivedEvent: DeeplinkReceived? = event as? DeeplinkReceived
        // A deeplink always overwrites the source, even one already set by an activity-created
        // event.
        if (deeplinkReceivedEvent != null) {
            appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(deeplinkReceivedEvent)) {
                TrackingUtils.getNotificationSourceForDeeplinkEvent(
                    deeplinkReceivedEvent
                )
            } else {
                TrackingUtils.getDeeplinkSourceForDeeplinkEvent(
                    deeplinkReceivedEvent
                )
            }
        }
        val activityCreatedEvent: ActivityCreated? = event as? ActivityCreated
        // An activity-created event sets the source only if nothing has yet. With ActivityCreated
        // then DeeplinkReceived, the deeplink's source wins; with the reverse order, the
        // deeplink's source is also kept.
        if (activityCreatedEvent != null && appStartSource == null) {
            appStartSource = if (TrackingUtils.isDeeplinkLaunchedByNotification(activityCreatedEvent)) {
                TrackingUtils.getNotificationSourceForDeeplinkEvent(
                    activityCreatedEvent
                )
            } else if (TrackingUtils.isAppLaunchedByShortCut(activityCreatedEvent)) {
                TrackingUtils.getAppStartSourceForShortCut(activityCreatedEvent)
            } else {
                "Direct"
            }
        }
        if (event is SessionStarted) {
            val krakenEvent = krakenV3Tracker.createEvent(
                eventName = "session_start",
                trackingEvent = event
            )
            krakenEvent.snippets.add(krakenV3Tracker.appSnippet)
            krakenEvent.snippets.add(krakenV3Tracker.geoSnippet)
            // copy() gives a new session snippet with only source changed, leaving the tracker's
            // shared snippet untouched for other handlers. Unlike most handlers here, no device
            // snippet is added.
            krakenEvent.snippets.add(
                krakenV3Tracker.privacyAwareUserSessionSnippet.copy(
                    source = appStartSource ?: "Direct"
                )
            )
            krakenV3Tracker.sendEvent(krakenEvent)

            // reset app start source
            appStartSource = null
        }
    }
}
