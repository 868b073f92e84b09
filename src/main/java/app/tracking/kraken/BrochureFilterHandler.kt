/*
 * Turns a search filter or sorting selection into a UI impression event and sends it through the
 * tracking repository. The event is built first, then tagged with a search impression snippet
 * whose child feature names the chosen control, then tracked.
 */
package app.tracking.kraken

import analytics.snippets.UiImpressionDetailsSnippet
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName
import search.TrackingData

internal class BrochureFilterHandler(
    private val krakenV3Tracker: TrackingRepository,
) : EventSubscriber<TrackingData>() {

    override val eventClass = TrackingData::class

    override suspend fun handleEvent(event: TrackingData) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiImpression, event)

        krakenEvent.snippets.add(
            UiImpressionDetailsSnippet(
                featureName = "search",
                childFeatureName = when (event) {
                    TrackingData.ContentFilter -> "content_filter"
                    // Returning here leaves handleEvent before trackEvent, so a location filter
                    // selection builds an event that is never sent.
                    TrackingData.LocationFilter -> return
                    TrackingData.PriceRangeFilter -> "price_range_filter"
                    TrackingData.RetailerFilter -> "retailer_filter"
                    TrackingData.Sorting -> "sorting"
                },
            ),
        )

        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
