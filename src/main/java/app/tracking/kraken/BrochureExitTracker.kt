/*
 * Reports a brochure exit as a BrochureViewUpdate tracking event. The inherited handling runs
 * first for every event, and anything other than a BrochureExit then stops. The event is built,
 * given an optional geo override, custom attributes, and engagement and interaction snippets, and
 * is sent through the same tracker.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.GeoOverrideSnippet
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.brochure5.BrochureExit
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.BrochureEngagementDetailsSnippet
import kraken.event.EventName

internal class BrochureExitTracker(krakenV3Tracker: TrackingRepository) : ProductStateTracker(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        // Runs before the type check, so the inherited handling sees every event, not only exits.
        super.handle(event)
        if (event !is BrochureExit) return

        with(tracker.buildEvent(EventName.BrochureViewUpdate, event)) {
            // The geo override is added only when both coordinates are present; one coordinate
            // alone adds nothing.
            if (latitude != null && longitude != null) {
                snippets.add(GeoOverrideSnippet(latitude!!, longitude!!))
            }

            addCustomAttribute("source", event.source)
            addCustomAttribute("brochure_viewer_type", "sio")

            // The referrer attribute is left out when there is no campaign id.
            event.campaignId?.let {
                addCustomAttribute("referrer", it)
            }

            // Each page index is raised by one before sending, so currentPages [0, 3] is reported
            // as [1, 4].
            snippets.add(
                BrochureEngagementDetailsSnippet(
                    engagementId = event.brochureEngagementId,
                    interactionType = "brochure_exit",
                    pageNum = event.currentPages.map { it + 1 }.toList().toIntArray(),
                    brochureId = event.brochureId.stringId,
                    brochureType = "regular",
                    viewMode = viewMode,
                ),
            )

            snippets.add(
                InteractionDetailsSnippet(
                    feature = ScreenName.QuameBex.krakenString(),
                    element = "brochure",
                    action = event.action,
                ),
            )

            tracker.trackEvent(this)
        }
    }
}
