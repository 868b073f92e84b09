/*
 * Turns a favorite opt-in impression into a "ui_impression" event and sends it through the
 * tracker. The event carries the tracker's geo, session, device and app snippets plus an
 * impression detail for the re-opt-in dialog. Other event types are ignored, as are events that
 * match the type but are not FavoriteOptInImpression.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.FavoriteOptInImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

internal class FavoriteOptInImpressionEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        // The base handler runs before the type check, so it also sees every event this handler
        // ignores.
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.FAVORITE_OPT_IN_IMPRESSION -> {
                // If the type matches but the class does not, this returns before createEvent, so
                // no event is built or sent.
                event as? FavoriteOptInImpression ?: return
                val krakenV3Event = krakenV3Tracker.createEvent("ui_impression", event)
                krakenV3Event.snippets.apply {
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    add(krakenV3Tracker.appSnippet)
                    add(UiImpressionDetailsSnippet("re_opt_in_dialog", null))
                }

                krakenV3Tracker.sendEvent(krakenV3Event)
            }
            else -> return
        }
    }
}
