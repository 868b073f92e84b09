/*
 * Sends a SubscriptionUnregister event when a favorite is removed. It fills a
 * SubscriptionDetailsSnippet with the removed entity, its subscription type, origin, source id,
 * location and optional uuid.
 */
package app.tracking.kraken

import analytics.snippets.SubscriptionDetailsSnippet
import analytics.snippets.toApiName
import app.favorites.tracking.FavoriteRemoved
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName

class SubscriptionUnregisterTracker(
    private val tracker: TrackingRepository
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        // handle accepts any TrackingEvent, and anything other than FavoriteRemoved is ignored.
        // The uuid is turned into its string id only when present, and is otherwise passed as
        // null.
        if (event is FavoriteRemoved) {
            val krakenEvent = tracker.buildEvent(EventName.SubscriptionUnregister, event)
            krakenEvent.snippets.add(SubscriptionDetailsSnippet(
                entityName = event.value,
                subscriptionType = event.type.toApiName(),
                origin = event.source,
                sourceId = event.sourceId,
                lng = event.lng,
                lat = event.lat,
                uuid = event.uuid?.stringId))
            tracker.trackEvent(krakenEvent)
        }
    }

}
