/*
 * Reports a tap on the rate-us tile as a KrakenV3 "ui_interaction" event. Only events typed
 * RATE_US_TILE_INTERACTION that are also RateUsTileInteraction instances are handled. The event
 * created by the tracker gets the screen snippet and the common snippets. It then gets an
 * interaction snippet naming which button was pressed, and the tracker sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.RateUsTileInteraction
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class RateUsTileInteractionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.RATE_US_TILE_INTERACTION -> {
                // A matching type with a different class returns here without sending.
                event as? RateUsTileInteraction ?: return
                with(krakenV3Tracker.createEvent("ui_interaction", event)) {
                    snippets.add(krakenV3Tracker.screenSnippet)
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // The boolean answer maps to a button name: interactionWasYes true gives
                    // "yes_button", false gives "no_button". The feature string matches the one
                    // used by the rate-us impression handler.
                    snippets.add(
                            InteractionDetailsSnippet(
                                feature = FeatureName.RateUsTile.krakenString,
                                element = if (event.interactionWasYes) "yes_button" else "no_button"
                            )
                        )

                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }
}
