/*
 * Reports impressions of the blog carousel as UiImpression events. It does so only while the
 * stored preference says the user has not yet interacted with the blog watcher tile.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.settings.AppSettings
import app.tracking.event.BasicUiImpression
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

class BlogCarouselImpressionHandler(
    private val krakenV3Tracker: TrackingRepository,
    private val appSettings: AppSettings
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // Events that are not a BasicUiImpression are ignored.
        if (event !is BasicUiImpression) return
        val shouldHideBlogCarousel = appSettings.preferences.hasInteractedBlogWatcherTile
        val isBlogCarousel = event.featureName == ScreenName.BlogCarousel

        // Something is sent only when the impression comes from BlogCarousel and the interaction
        // flag is false.
        if (!shouldHideBlogCarousel && isBlogCarousel) {
            val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiImpression, event)

            // The impression is matched on BlogCarousel but reported under the BlogWatcher feature
            // name.
            krakenEvent.snippets += UiImpressionDetailsSnippet(
                featureName = ScreenName.BlogWatcher.krakenString(),
                position = event.listPosition,
            )
            krakenV3Tracker.trackEvent(krakenEvent)
        }
    }
}
