/*
 * Sends Kraken "brochure_view_update" events when brochure pages come into or leave view. Every
 * event first passes through the base handler. BrochureViewStart records coordinates and the view
 * mode, and a restart event carrying a BrochureViewRotate replaces the view mode.
 * BrochurePagesEnter and BrochurePagesExit each build one event from the tracker's shared
 * snippets, the stored geo override, a fixed viewer-type attribute and an engagement-details
 * snippet, then send it. Page events that arrive before any view start go out with no geo override
 * and a null view mode.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesExit
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

/**
 * Tracks the [BrochurePagesEnter] and [BrochurePagesExit] events.
 *
 * It also keeps track of the brochure view lat and lng data, and the view mode.
 */
class BrochurePageTracker(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    // Keep lat and lng from BrochureViewStart event
    private var lat: Double? = null
    /**
     * Paired with lat; both are overwritten together on each view start and never reset.
     */
    private var lng: Double? = null

    // Keep the view mode from the BrochureViewStart event (or updated from the
    // BrochureViewRotate event)
    private var viewMode: String? = null

    /**
     * State fields are written and read only inside this method, so the order in which events
     * arrive decides which coordinates and view mode each page event carries.
     */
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

            // The view mode is updated only when the restart event is a BrochureViewRotate; any
            // other class under this type falls through the safe cast unchanged.
            TrackingEventType.BROCHURE_VIEW_RESTART -> {
                (event as? BrochureViewRotate)?.let {
                    viewMode = it.viewMode
                }
            }

            // Enter and exit events are built alike and differ in the interaction type string.
            // Each event sent here gets exactly one engagement snippet.
            TrackingEventType.BROCHURE_PAGES_ENTER -> {
                (event as? BrochurePagesEnter)?.let {
                    val krakenV3TrackingEvent =
                        krakenV3Tracker.createEvent("brochure_view_update", event)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    // The geo override is added only when both coordinates are known.
                    lat?.let {
                        lng?.let { lng ->
                            krakenV3TrackingEvent.snippets.add(GeoOverrideSnippet(it, lng))
                        }
                    }
                    // Every page event is tagged with the viewer type "sio", a custom attribute
                    // rather than a snippet.
                    krakenV3TrackingEvent.putCustomAttribute(
                        name = "brochure_viewer_type",
                        value = "sio"
                    )
                    // Each page index is shifted by one. For example, pages [0, 1] are sent as
                    // pageNum [1, 2], and an empty pages list sends an empty array. The view mode
                    // is whatever was last stored and may still be null.
                    krakenV3TrackingEvent.snippets.add(
                        BrochureEngagementDetailsSnippet(
                            engagementId = event.brochureEngagementId,
                            interactionType = "page_enter",
                            // Pages are reported 1-based.
                            pageNum = it.pages.map { page -> page + 1 }.toIntArray(),
                            brochureId = event.brochureId.toString(),
                            brochureType = "regular",
                            viewMode = viewMode
                        )
                    )
                    krakenV3Tracker.sendEvent(krakenV3TrackingEvent)
                }
            }

            // Exit events reuse the stored engagement id, brochure id and view mode in the same
            // way as enter events.
            TrackingEventType.BROCHURE_PAGES_EXIT -> {
                (event as? BrochurePagesExit)?.let {
                    val krakenV3TrackingEvent =
                        krakenV3Tracker.createEvent("brochure_view_update", event)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.appSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    krakenV3TrackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
                    krakenV3TrackingEvent.snippets.add(
                        BrochureEngagementDetailsSnippet(
                            engagementId = event.brochureEngagementId,
                            interactionType = "page_exit",
                            // Pages are reported 1-based.
                            pageNum = it.pages.map { page -> page + 1 }.toIntArray(),
                            brochureId = event.brochureId.toString(),
                            brochureType = "regular",
                            viewMode = viewMode
                        )
                    )
                    // Attached after the engagement snippet here, but still only when both lat and
                    // lng are non-null.
                    lat?.let {
                        lng?.let { lng ->
                            krakenV3TrackingEvent.snippets.add(GeoOverrideSnippet(it, lng))
                        }
                    }
                    krakenV3TrackingEvent.putCustomAttribute(
                        name = "brochure_viewer_type",
                        value = "sio"
                    )
                    // One event is sent per BrochurePagesExit, covering all of its pages at once.
                    krakenV3Tracker.sendEvent(krakenV3TrackingEvent)
                }
            }

            else -> Unit
        }
    }
}
