/*
 * Sends one "brochure_view_update" event with interaction type "linkout_click" to the Kraken V3
 * tracker for each linkout click in the brochure viewer. View-start and view-restart events only
 * store the coordinates and view mode, which every later click reads. Clicks need no earlier load
 * and reset nothing.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureLinkoutClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class BrochureLinkoutsEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    private var lat: Double? = null
    private var lng: Double? = null
    /**
     * A restart replaces this, so a click reports the view mode of the most recent start or
     * restart.
     */
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                val viewStart = event as? BrochureViewStart ?: return
                lat = viewStart.latitude
                lng = viewStart.longitude
                viewMode = viewStart.viewMode
            }

            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                val viewRotate = event as? BrochureViewRotate ?: return
                viewMode = viewRotate.viewMode
            }

            TrackingEventType.BROCHURE_LINKOUT_CLICK -> {

                // A click event of another class is dropped without sending anything.
                val linkoutClick = event as? BrochureLinkoutClick ?: return

                val eventBuilder = krakenV3Tracker.createEvent("brochure_view_update", event)

                eventBuilder.snippets.add(krakenV3Tracker.appSnippet)
                eventBuilder.snippets.add(krakenV3Tracker.geoSnippet)
                eventBuilder.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                eventBuilder.snippets.add(krakenV3Tracker.deviceSnippet)

                // The coordinates are added as an override only when the last view start set both
                // of them.
                if (lat != null && lng != null) {
                    eventBuilder.snippets.add(GeoOverrideSnippet(lat!!, lng!!))
                }

                // Unlike the enter and exit handlers, this handler attaches no source attribute.
                eventBuilder.putCustomAttribute("brochure_viewer_type", "sio")
                // The single clicked page is reported one higher, so page 4 is sent as [5]; the
                // linkout and brochure ids are sent as strings.
                eventBuilder.snippets.add(
                    BrochureEngagementDetailsSnippet(
                        interactionType = "linkout_click",
                        pageNum = intArrayOf(linkoutClick.page + 1),
                        brochureId = "${linkoutClick.brochureId}",
                        viewMode = viewMode,
                        brochureType = "regular",
                        linkoutId = "${linkoutClick.linkoutId}",
                        engagementId = event.brochureEngagementId
                    )
                )

                krakenV3Tracker.sendEvent(eventBuilder)
            }

            else -> {}
        }
    }
}
