/*
 * Reports a click on a brochure linkout as a BrochureViewUpdate event. It follows the same steps
 * as the exit tracker: inherited handling first, then a type filter, an optional geo override, and
 * one engagement snippet that also names the linkout.
 */
package app.tracking.kraken

import analytics.snippets.GeoOverrideSnippet
import app.brochure5.BrochureLinkoutClick
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

internal class BrochureLinkoutClickTracker(krakenV3Tracker: TrackingRepository) : ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        super.handle(event)
        if (event !is BrochureLinkoutClick) return

        with(tracker.buildEvent(EventName.BrochureViewUpdate, event)) {
            if (latitude != null && longitude != null) {
                snippets.add(GeoOverrideSnippet(latitude!!, longitude!!))
            }

            addCustomAttribute("brochure_viewer_type", "sio")

            // Only the clicked page is sent, raised by one, so page 2 becomes [3]. Unlike an exit,
            // no source or referrer attribute is set.
            snippets.add(
                BrochureEngagementDetailsSnippet(
                    engagementId = event.brochureEngagementId,
                    interactionType = "linkout_click",
                    pageNum = intArrayOf(event.page + 1),
                    brochureId = event.brochureId.stringId,
                    brochureType = "regular",
                    viewMode = viewMode,
                    linkoutId = event.linkoutId.stringId,
                ),
            )

            tracker.trackEvent(this)
        }
    }
}
