/*
 * Sends a "ui_impression" event for the favorite carousel to the Kraken v3 tracker each time a
 * FAVORITE_CAROUSEL_IMPRESSION event arrives. The event carries the four shared snippets and a
 * feature name but no position.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class FavoriteCarouselImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        if (event.type == TrackingEventType.FAVORITE_CAROUSEL_IMPRESSION) {
            // No cast is needed because nothing beyond the base event is read. The incoming event
            // is passed straight to createEvent.
            val krakenEvent = krakenV3Tracker.createEvent(
                "ui_impression",
                event
            ).apply {
                snippets.add(krakenV3Tracker.appSnippet)
                snippets.add(krakenV3Tracker.geoSnippet)
                snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                snippets.add(krakenV3Tracker.deviceSnippet)
                snippets.add(UiImpressionDetailsSnippet(
                    featureName = "favorite_carousel"
                ))
            }

            krakenV3Tracker.sendEvent(krakenEvent)
        }
    }
}
