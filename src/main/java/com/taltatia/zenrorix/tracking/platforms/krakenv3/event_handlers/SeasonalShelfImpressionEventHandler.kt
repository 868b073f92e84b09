/*
 * Reports an impression of the seasonal shelf placement as a KrakenV3 "ui_impression" event.
 * Unlike the other handlers, it does not stop when the event is of a different class. Any event
 * typed SEASONAL_SHELF_UI_IMPRESSION is sent, and the content ID is taken only when the class
 * matches. The tracker's event gets the screen snippet, the common snippets, a content engagement
 * snippet and an impression snippet.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.shelf.events.SeasonalShelfImpression
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class SeasonalShelfImpressionEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.SEASONAL_SHELF_UI_IMPRESSION -> {
                // The safe cast yields null instead of returning, so an event of another class is
                // still sent with a null content ID in both snippets below.
                val content_id = (event as? SeasonalShelfImpression)?.contentId

                // also is used instead of with, so the created event is referred to as it. The
                // result of also is discarded after sendEvent.
                krakenV3Tracker.createEvent("ui_impression", event).also {
                    it.snippets.add(krakenV3Tracker.screenSnippet)
                    it.snippets.add(krakenV3Tracker.appSnippet)
                    it.snippets.add(krakenV3Tracker.geoSnippet)
                    it.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    it.snippets.add(krakenV3Tracker.deviceSnippet)
                    // The content type is always the Banner krakenString, whatever the content ID.
                    it.snippets.add(
                            ContentEngagementSnippet(
                                    content_id,
                                    ContentType.Banner.krakenString
                            )
                    )
                    // The position is passed as null. The same content ID is repeated here so the
                    // impression details carry it as well.
                    it.snippets.add(
                            UiImpressionDetailsSnippet(
                                    featureName = "shelf_seasonal_placement",
                                    position = null,
                                    contentId = content_id
                            )
                    )

                    krakenV3Tracker.sendEvent(it)
                }
            }
            else -> {}
        }
    }
}
