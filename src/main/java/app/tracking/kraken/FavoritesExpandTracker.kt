/*
 * Reports that the favorites expand/collapse button was shown. Each FavoriteMoreButtonImpression
 * becomes a UiImpression with two snippets, one naming the button and one describing the favorite
 * subscription behind it, and is then sent.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.favorites.tracking.FavoriteMoreButtonImpression
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kraken.event.EventName
import kotlin.reflect.KClass

internal class FavoritesExpandTracker(private val tracker: TrackingRepository) : EventSubscriber<FavoriteMoreButtonImpression>() {

    override val eventClass: KClass<FavoriteMoreButtonImpression> = FavoriteMoreButtonImpression::class

    override suspend fun handleEvent(event: FavoriteMoreButtonImpression) {
        val krakenEvent = tracker.buildEvent(EventName.UiImpression, event)
        krakenEvent.snippets.add(UiImpressionDetailsSnippet(ScreenName.FavoritesExpandCollapseButton.krakenString()))
        // The subscription type is fixed to "search" and the origin to the Favorites screen. The
        // entity name, source id and coordinates come from the event, and uuid is left null.
        krakenEvent.snippets.add(SubscriptionDetailsSnippet(
            event.entityName,
            "search",
            origin = ScreenName.Favorites.krakenString(),
            sourceId = event.id.stringId,
            lng = event.lng,
            lat = event.lat,
            uuid = null))
        tracker.trackEvent(krakenEvent)
    }

}
