/*
 * Sends one "brochure_view_update" event with interaction type "brochure_exit" to the Kraken V3
 * tracker for each brochure exit. View-start and view-restart events only update the stored
 * coordinates and view mode, which the exit event then reads. Unlike the enter handler, no load is
 * needed first and nothing is reset after sending.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BrochureExit
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class BrochureExitEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    private var lat: Double? = null
    private var lng: Double? = null
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                // A start event of another class returns without touching the stored state.
                val viewStart = event as? BrochureViewStart ?: return
                lat = viewStart.latitude
                lng = viewStart.longitude
                viewMode = viewStart.viewMode
            }

            // A restart changes only the view mode; the coordinates from the original start
            // remain.
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                val viewRotate = event as? BrochureViewRotate ?: return
                viewMode = viewRotate.viewMode
            }

            TrackingEventType.BROCHURE_EXIT -> {

                val exit = event as? BrochureExit ?: return

                val eventBuilder = krakenV3Tracker.createEvent("brochure_view_update", event)

                eventBuilder.snippets.add(krakenV3Tracker.appSnippet)
                eventBuilder.snippets.add(krakenV3Tracker.geoSnippet)
                eventBuilder.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                eventBuilder.snippets.add(krakenV3Tracker.deviceSnippet)

                // Coordinates come only from the last view start, so an exit with no earlier start
                // carries just the shared geo snippet.
                if (lat != null && lng != null) {
                    eventBuilder.snippets.add(GeoOverrideSnippet(lat!!, lng!!))
                }

                eventBuilder.putCustomAttribute("source", exit.source)
                eventBuilder.putCustomAttribute("brochure_viewer_type", "sio")
                // The referrer attribute is added only when the exit carries a campaign id.
                exit.campaignId?.let {
                    eventBuilder.putCustomAttribute("referrer", it)
                }
                // Current pages are reported one higher, so [2, 3] becomes [3, 4]; the engagement
                // id is read from the exit itself.
                eventBuilder.snippets.add(
                    BrochureEngagementDetailsSnippet(
                        interactionType = "brochure_exit",
                        pageNum = exit.currentPages.map { it + 1 }.toIntArray(),
                        brochureId = "${exit.brochureId}",
                        viewMode = viewMode,
                        brochureType = "regular",
                        engagementId = exit.brochureEngagementId
                    )
                )

                krakenV3Tracker.sendEvent(eventBuilder)
            }

            else -> {}
        }
    }
}
