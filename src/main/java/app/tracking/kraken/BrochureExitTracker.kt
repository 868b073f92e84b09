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

internal class BrochureExitTracker(krakenV3Tracker: TrackingRepository) : ContentItemDto(krakenV3Tracker) {

    override suspend fun handle(event: TrackingEvent) {
        // The base handler runs before the type check, so it sees every event, not only
        // BrochureExit.
        super.handle(event)
        if (event !is BrochureExit) return

        with(tracker.buildEvent(EventName.BrochureViewUpdate, event)) {
            // The geo override is added only when both coordinates are present; a lone latitude or
            // longitude is dropped.
            if (lat != null && lng != null) {
                snippets.add(GeoOverrideSnippet(lat!!, lng!!))
            }

            addCustomAttribute("source", event.source)
            addCustomAttribute("brochure_viewer_type", "sio")

            // The referrer attribute is set only when the event has a campaign id.
            event.campaignId?.let {
                addCustomAttribute("referrer", it)
            }

            // Each page index is sent plus one, so pages [0, 3] are reported as views [1, 4].
            snippets.add(
                BrochureEngagementDetailsSnippet(
                    brochureId = event.brochureEngagementId,
                    type = "brochure_exit",
                    views = event.currentPages.map { it + 1 }.toList().toIntArray(),
                    brochureIds = event.brochureId,
                    brochureType = "regular",
                    format = format,
                ),
            )

            snippets.add(
                InteractionDetailsSnippet(
                    application = ScreenName.QuameBex.krakenString(),
                    type = "brochure",
                    value = event.action,
                ),
            )

            tracker.trackEvent(this)
        }
    }
}
