/*
 * Reports a swipe through the seasonal brochure shelf carousel as a KrakenV3 "ui_interaction"
 * event. Only events typed SEASONAL_BROCHURE_SHELF_SCROLL that are also
 * SeasonalShelfBrochureScroll instances are handled. The event created by the tracker gets the
 * screen snippet and the common snippets. It then gets an interaction snippet, and the tracker
 * sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.seasonality.SeasonalShelfBrochureScroll
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class SeasonalShelfScrollEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.SEASONAL_BROCHURE_SHELF_SCROLL -> {
                // The cast serves only as a guard: no field of the scroll event is read below, so
                // a different class simply ends handling.
                event as? SeasonalShelfBrochureScroll ?: return

                with(krakenV3Tracker.createEvent("ui_interaction", event)) {
                    snippets.add(krakenV3Tracker.screenSnippet)
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // All three values are fixed, so every swipe produces the same interaction
                    // details. The feature name matches the one in the seasonal shelf impression
                    // handler.
                    snippets.add(InteractionDetailsSnippet(
                                    "shelf_seasonal_placement",
                                    "carousel",
                                    "swipe"
                            ))
                    krakenV3Tracker.sendEvent(this)
                }
            }
            else -> {}
        }
    }

}
