/*
 * Reports zooming in and out on brochure pages by comparing each BrochureZoom level with the last
 * level it recorded. The stored level is reset to 1 on both BrochureViewStart and BrochureExit, so
 * each brochure view starts from the same baseline. The base class handles every event first, and
 * its latitude, longitude and viewMode are then read when the update is built.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochureExit
import app.brochure5.BrochureViewStart
import app.brochure5.BrochureZoom
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

/**
 * Tracks zooming in and out of brochure pages.
 */
class BrochureZoomTracker(
    krakenV3Tracker: TrackingRepository,
) : ProductStateTracker(krakenV3Tracker) {

    private var zoomLevel: Float = 1f

    override suspend fun handle(event: TrackingEvent) {
        super.handle(event)
        if (event is BrochureViewStart) {
            zoomLevel = 1f
        } else if (event is BrochureExit) {
            zoomLevel = 1f
        } else if (event is BrochureZoom) {
            val krakenEvent = tracker.buildEvent(EventName.BrochureViewUpdate, event)
            if (latitude != null && longitude != null) {
                krakenEvent.snippets.add(GeoOverrideSnippet(latitude!!.toDouble(), longitude!!.toDouble()))
            }
            krakenEvent.addCustomAttribute("brochure_viewer_type", "sio")
            // The direction comes from the stored level. With 1.0 stored, an event at 1.5 gives
            // page_zoom_in and stores 1.5, and a following 1.2 gives page_zoom_out. An exactly
            // equal level returns early, so nothing is tracked and the stored level stays the
            // same.
            val interactionType = if (event.zoomLevel > zoomLevel) {
                "page_zoom_in"
            } else if (event.zoomLevel == zoomLevel) {
                // no interaction detected
                return
            } else {
                "page_zoom_out"
            }
            zoomLevel = event.zoomLevel
            krakenEvent.snippets.add(
                BrochureEngagementDetailsSnippet(
                    engagementId = event.brochureEngagementId,
                    interactionType = interactionType,
                    pageNum = event.pages.map { it+1 }.toIntArray(), // convert to 1-based page numbers
                    brochureId = event.brochureId.stringId,
                    brochureType = "regular",
                    viewMode = this.viewMode)
            )
            tracker.trackEvent(krakenEvent)
        }
    }
}
