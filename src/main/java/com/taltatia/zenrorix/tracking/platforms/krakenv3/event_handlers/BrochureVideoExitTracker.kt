/*
 * Turns brochure video exits into a "brochure_view_update" event for the Kraken v3 tracker. The
 * handler keeps state between calls. A BROCHURE_VIEW_START records location and view mode, and a
 * BROCHURE_VIEW_RESTART refreshes only the view mode. A later BROCHURE_VIDEO_EXIT reads those
 * cached values when it builds the outgoing event, so the exit carries a geo override and a view
 * mode only if a start event reached this same instance first. Each exit builds one event from the
 * shared snippets plus engagement details and sends it at once.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureVideoExit
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

class BrochureVideoExitTracker(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    /**
     * Cached from the last view start. Nothing here clears them, so they stay set across later
     * brochures until the next start overwrites them.
     */
    private var lat: Double? = null
    private var lng: Double? = null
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
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.let {
                    // A restart keeps the cached location and updates only the mode. A rotation
                    // between start and exit therefore changes the view mode that the exit
                    // reports.
                    viewMode = it.viewMode
                }
            }
            TrackingEventType.BROCHURE_VIDEO_EXIT -> {
                (event as? BrochureVideoExit)?.let {
                    val krakenEvent = krakenV3Tracker.createEvent(
                        "brochure_view_update",
                        it
                    ).apply {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        snippets.add(krakenV3Tracker.deviceSnippet)
                        if (lat != null && lng != null) {
                            // The !! are needed because mutable properties can't be smart-cast
                            // after the null check. Both values must be present, or no override
                            // snippet is added.
                            snippets.add(GeoOverrideSnippet(lat!!, lng!!))
                        }
                        putCustomAttribute(
                            "brochure_viewer_type",
                            "sio"
                        )
                        // pageNum wraps the exit event's single page in a one-element array and
                        // passes it as is. The video id is sent as a string in productOverlayId.
                        snippets.add(
                            BrochureEngagementDetailsSnippet(
                                engagementId = it.brochureEngagementId,
                                interactionType = "video_exit",
                                pageNum = listOf(it.page).toIntArray(),
                                brochureId = it.brochureId.toString(),
                                brochureType = "regular",
                                viewMode = viewMode,
                                productOverlayId = it.videoId.toString()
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
