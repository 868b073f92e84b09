/*
 * Turns each FavoriteButtonImpression into a UiImpression event tagged with a UI impression
 * details snippet for the favorite carousel feature, then sends it through the tracking
 * repository.
 */
package app.tracking.kraken

import analytics.snippets.UiImpressionDetailsSnippet
import app.favorites.tracking.FavoriteButtonImpression
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kotlin.reflect.KClass
import kraken.event.EventName

internal class FavoriteCarouselImpressionHandler(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<FavoriteButtonImpression>() {
    override val eventClass: KClass<FavoriteButtonImpression> = FavoriteButtonImpression::class

    override suspend fun handleEvent(event: FavoriteButtonImpression) {
        with(krakenV3Tracker) {

            // The snippet is added inside apply, so it is on the built event before also passes
            // that event to trackEvent.
            buildEvent(EventName.UiImpression, event).apply {
                snippets.add(
                    UiImpressionDetailsSnippet(featureName = "favorite_carousel")
                )
            }.also { trackEvent(it) }
        }
    }
}
