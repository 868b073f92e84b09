/*
 * Reports brochure zoom gestures to the Kraken v3 tracker as "brochure_view_update" events
 * labelled zoom in or zoom out. Like the video exit handler, it caches location and view mode from
 * BROCHURE_VIEW_START and view mode from BROCHURE_VIEW_RESTART. It also keeps the last reported
 * zoom level, which decides the direction of each new zoom. That baseline goes back to 1.0 on
 * every view start and every brochure exit, so the first zoom of a brochure is compared with 1.0.
 * A zoom equal to the baseline sends nothing.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureZoom
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class BrochureZoomTracker(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    private var lat: Double? = null
    private var lng: Double? = null
    private var viewMode: String? = null
    /**
     * Each incoming zoom level is compared with this value. It changes only when an event is
     * actually sent, so an equal level leaves both it and the output untouched.
     */
    private var previousZoomLevel: Float = 1f // default zoom level of x1.0

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                (event as? BrochureViewStart)?.let {
                    lat = it.latitude
                    lng = it.longitude
                    viewMode = it.viewMode
                    previousZoomLevel = 1f  // resetting zoom level for each new brochure open event
                }
            }
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.let {
                    viewMode = it.viewMode
                }
            }
            TrackingEventType.BROCHURE_EXIT -> {
                // Resetting on exit as well as on start means that a zoom arriving after an exit,
                // but before the next start, is still measured from 1.0.
                previousZoomLevel = 1f
            }
            TrackingEventType.BROCHURE_ZOOM -> {
                (event as? BrochureZoom)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent(
                        "brochure_view_update",
                        it
                    ).apply {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        if (lat != null && lng != null) {
                            snippets.add(GeoOverrideSnippet(lat!!, lng!!))
                        }
                        putCustomAttribute(
                            "brochure_viewer_type",
                            "sio"
                        )

                        // Convert zero-based page indices to page numbers
                        val pages = it.pages.map { pg -> pg + 1 }.toIntArray()
                        // Example: with a baseline of 1.0, a zoom of 1.5 gives page_zoom_in and
                        // moves the baseline to 1.5. A following 1.5 sends nothing, and a 1.2
                        // after that gives page_zoom_out.
                        val engagementType = if (it.zoomLevel > previousZoomLevel) {
                            "page_zoom_in"
                        } else if (it.zoomLevel == previousZoomLevel) {
                            // This return leaves handleEvent itself, not just the apply block. The
                            // event already created is never sent, and the baseline stays as it
                            // was.
                            return // exit if the zoom levels are the same, no update was made to the brochure
                        } else {
                            "page_zoom_out"
                        }

                        // Updated only after a direction has been chosen, so the next zoom is
                        // compared with this one.
                        previousZoomLevel = it.zoomLevel

                        // pages holds the one-based numbers computed above, so indices [0, 2] are
                        // sent as [1, 3]. Unlike the video exit, no productOverlayId is set here.
                        snippets.add(
                            BrochureEngagementDetailsSnippet(
                                engagementId = it.brochureEngagementId,
                                interactionType = engagementType,
                                pageNum = pages,
                                brochureId = it.brochureId.toString(),
                                brochureType = "regular",
                                viewMode = viewMode
                            )
                        )
                    }
                    krakenV3Tracker.sendEvent(krakenEvent)
                }
            }
            else -> {}
        }
    }
}
