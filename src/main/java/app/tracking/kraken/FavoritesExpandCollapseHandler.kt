/*
 * Records a tap on the favorites expand or collapse button as a UiInteraction event. The handler
 * builds the event from the FavoriteMoreButtonInteraction and adds two snippets: one naming the
 * button and the tapped element, and one describing the favorite as a subscription. The event is
 * sent only after both snippets are added.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.InteractionDetailsSnippet
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.krakenString
import app.favorites.tracking.FavoriteMoreButtonInteraction
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import kotlin.reflect.KClass
import kraken.event.EventName

internal class FavoritesExpandCollapseHandler(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<FavoriteMoreButtonInteraction>() {

    override val eventClass: KClass<FavoriteMoreButtonInteraction> = FavoriteMoreButtonInteraction::class

    override suspend fun handleEvent(event: FavoriteMoreButtonInteraction) {
        with(krakenV3Tracker) {
            buildEvent(EventName.UiInteraction, event).apply {

                snippets.add(
                    InteractionDetailsSnippet(
                        ScreenName.FavoritesExpandCollapseButton.krakenString(),
                        element = event.element)
                )
                // The subscription type is always search and the origin is the favorites screen.
                // The coordinates and id come from the event itself, and sourceId is always null
                // here.
                snippets.add(
                    SubscriptionDetailsSnippet(
                        entityName = event.entityName,
                        subscriptionType = "search",
                        origin = ScreenName.Favorites.krakenString(),
                        lat = event.lat,
                        lng = event.lng,
                        uuid = event.id.stringId,
                        sourceId = null,
                    )
                )
            }.also { trackEvent(it) }
        }
    }
}
