/*
 * Records the user's answer on the geoconsent prompt as a "ui_interaction" event with the
 * tracker's app, geo, session and device snippets plus an interaction detail. Two flags on the
 * event choose among four feature and element combinations. Other event types are dropped, as are
 * matching types that are not GdprGeoConsentConfirmed.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprGeoConsentConfirmed
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class GdprGeoConsentConfirmedEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.GDPR_GEO_CONSENT_CONFIRMED -> {
                val confirmed = event as? GdprGeoConsentConfirmed ?: return

                val krakenV3Event = krakenV3Tracker.createEvent("ui_interaction", event)
                krakenV3Event.snippets.apply {
                    add(krakenV3Tracker.appSnippet)
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    // Example: isOnboarding true and isAllowed false give feature
                    // "onboarding_geoconsent" and element "deny_button". Both false give
                    // "geoconsent" and "deny_button".
                    add(
                        InteractionDetailsSnippet(
                            feature = if (confirmed.isOnboarding) "onboarding_geoconsent" else "geoconsent",
                            element = if (confirmed.isAllowed) "accept_button" else "deny_button"
                        )
                    )
                }

                krakenV3Tracker.sendEvent(krakenV3Event)
            }
            else -> return
        }
    }
}
