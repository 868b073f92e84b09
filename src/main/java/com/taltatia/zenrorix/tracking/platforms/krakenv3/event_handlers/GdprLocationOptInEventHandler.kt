/*
 * Reports a location opt-in interaction as a "ui_interaction" event with the tracker's app, geo,
 * session and device snippets plus an interaction detail. The feature depends on the onboarding
 * flag. The element comes from the event's location event type, not from a fixed label. Other
 * event types are dropped, as are matching types that are not GdprLocationOptInEvent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprLocationOptInEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprLocationOptInEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.GDPR_LOCATION_OPT_IN -> {
                val locationOptInEvent = event as? GdprLocationOptInEvent ?: return

                val krakenV3Event = krakenV3Tracker.createEvent("ui_interaction", event)
                krakenV3Event.snippets.apply {
                    add(krakenV3Tracker.appSnippet)
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    // This element is not a literal. It is the entryString of the event's
                    // locationEventType, so adding a new location event type changes the reported
                    // element without any edit here.
                    add(
                        InteractionDetailsSnippet(
                            feature = if (locationOptInEvent.isOnboarding) "onboarding_location" else "location",
                            element = locationOptInEvent.locationEventType.entryString
                        )
                    )
                }

                krakenV3Tracker.sendEvent(krakenV3Event)
            }
            else -> return
        }
    }
}
