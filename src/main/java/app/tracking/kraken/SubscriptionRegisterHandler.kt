/*
 * Sends a SubscriptionRegister event when a favorite is added, carrying a subscription details
 * snippet built from the FavoriteAdded event. Every other tracking event is ignored.
 */
package app.tracking.kraken

import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.toApiName
import app.favorites.tracking.FavoriteAdded
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

class SubscriptionRegisterHandler(
    private val krakenV3Tracker: TrackingRepository
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        when (event) {
            is FavoriteAdded -> {
                krakenV3Tracker.buildEvent(EventName.SubscriptionRegister, event).apply {
                    // The coordinates come from the session, not from the event.
                    val geo = krakenV3Tracker.fetchGeoInfo()
                    // Entity name, origin, id and sourceId come straight from the event, and the
                    // type is mapped with toApiName. Only lat and lng come from the fetched geo
                    // info.
                    snippets.add(
                        SubscriptionDetailsSnippet(
                            entityName = event.value,
                            subscriptionType = event.type.toApiName(),
                            origin = event.source,
                            lat = geo.lat,
                            lng = geo.lng,
                            uuid = event.id.stringId,
                            sourceId = event.sourceId
                        )
                    )
                }.also { krakenV3Tracker.trackEvent(it) }
            }
            else -> {}
        }
    }
}
