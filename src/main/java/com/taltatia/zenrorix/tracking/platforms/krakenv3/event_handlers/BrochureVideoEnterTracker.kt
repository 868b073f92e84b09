/*
 * Sends a Kraken "brochure_view_update" event each time a video inside a brochure is entered.
 * Every event first goes through the base handler. BrochureViewStart records coordinates and the
 * view mode, and a restart event carrying a BrochureViewRotate replaces the view mode. A
 * BrochureVideoEnter then builds an event from the tracker's shared snippets, an optional geo
 * override, the "sio" viewer-type attribute and an engagement snippet that names the video. If no
 * view start was seen, the geo override is left out and the view mode is null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureVideoEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

/**
 * Tracks the [BrochureVideoEnter] event.
 *
 * It also keeps track of the brochure view lat and lng data, and the view mode.
 */
class BrochureVideoEnterTracker(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    // Keep lat and lng from BrochureViewStart event
    private var lat: Double? = null

    /**
     * Stored alongside lat from each view start and kept until the next one.
     */
    private var lng: Double? = null

    // Keep the view mode from the BrochureViewStart event (or updated from the
    // BrochureViewRotate event)
    private var viewMode: String? = null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            TrackingEventType.BROCHURE_VIEW_START -> {
                (event as? BrochureViewStart)?.let {
                    lat = it.latitude
                    lng = it.longitude
                    viewMode = it.viewMode
                }
            }

            // Only a BrochureViewRotate under this type changes the view mode; the safe cast skips
            // other classes.
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.let {
                    viewMode = it.viewMode
                }
            }

            // Nothing is sent for start or restart events; only this branch produces output.
            TrackingEventType.BROCHURE_VIDEO_ENTER -> {
                (event as? BrochureVideoEnter)?.let {
                    val krakenV3TrackingEvent =
                        krakenV3Tracker.createEvent("brochure_view_update", event)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    // Both coordinates are required for the override snippet; otherwise it is
                    // omitted.
                    lat?.let {
                        lng?.let { lng ->
                            krakenV3TrackingEvent.snippets.add(GeoOverrideSnippet(it, lng))
                        }
                    }
                    krakenV3TrackingEvent.putCustomAttribute(
                        name = "brochure_viewer_type",
                        value = "sio"
                    )
                    // The video id becomes the product overlay id as a string. The page is wrapped
                    // in a one-element array exactly as received, so page 3 gives pageNum [3].
                    krakenV3TrackingEvent.snippets.add(
                        BrochureEngagementDetailsSnippet(
                            engagementId = event.brochureEngagementId,
                            productOverlayId = it.videoId.toString(),
                            interactionType = "video_enter",
                            pageNum = listOf(it.page).toIntArray(),
                            brochureId = event.brochureId.toString(),
                            brochureType = "regular",
                            viewMode = viewMode
                        )
                    )
                    // One event is sent per video enter, with the view mode current at that
                    // moment.
                    krakenV3Tracker.sendEvent(krakenV3TrackingEvent)
                }
            }

            else -> Unit
        }
    }
}
