package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochurePagesEnter
import app.brochure5.BrochurePagesExit
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

/**
 * Tracks pages entering and leaving the brochure viewer.
 */
class BrochurePagesEnterExitTracker(
    krakenV3Tracker: TrackingRepository,
) : ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        // The base handler runs first, so any state it takes from this event is in place before
        // latitude, longitude and viewMode are read below.
        super.handle(event)
        if (event is BrochurePagesEnter) {
            val krakenEvent = tracker.buildEvent(EventName.BrochureViewUpdate, event)
            // The geo override is sent only when both values are present. They are converted to
            // Double, with latitude first.
            if (latitude != null && longitude != null) {
                krakenEvent.snippets.add(GeoOverrideSnippet(latitude!!.toDouble(), longitude!!.toDouble()))
            }
            // Every event from this tracker reports the viewer type as "sio".
            krakenEvent.addCustomAttribute("brochure_viewer_type", "sio")
            // For pages [0, 1] the snippet reports pageNum [1, 2].
            krakenEvent.snippets.add(
                BrochureEngagementDetailsSnippet(
                    engagementId = event.brochureEngagementId,
                    interactionType = "page_enter",
                    pageNum = event.pages.map { it+1 }.toIntArray(), // convert to 1-based page numbers
                    brochureId = event.brochureId.stringId,
                    brochureType = "regular",
                    viewMode = this.viewMode,
                    pageViewUuid = event.pageViewUuid)
            )
            tracker.trackEvent(krakenEvent)
        } else if (event is BrochurePagesExit) {
            // Mirrors the enter branch with interactionType "page_exit". Here the details snippet
            // is added before the geo override.
            val krakenEvent = tracker.buildEvent(EventName.BrochureViewUpdate, event)
            krakenEvent.snippets.add(
                BrochureEngagementDetailsSnippet(
                    engagementId = event.brochureEngagementId,
                    interactionType = "page_exit",
                    pageNum = event.pages.map { it+1 }.toIntArray(), // convert to 1-based page numbers
                    brochureId = event.brochureId.stringId,
                    brochureType = "regular",
                    viewMode = this.viewMode,
                    pageViewUuid = event.pageViewUuid)
            )
            if (latitude != null && longitude != null) {
                krakenEvent.snippets.add(GeoOverrideSnippet(latitude!!.toDouble(), longitude!!.toDouble()))
            }
            krakenEvent.addCustomAttribute("brochure_viewer_type", "sio")
            tracker.trackEvent(krakenEvent)
        }
    }
}
