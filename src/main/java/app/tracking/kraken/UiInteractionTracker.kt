/*
 * Translates element action events into a single UI interaction event. Every such event gets
 * interaction details. Content element actions also add content, optional ad and optional
 * seen-state snippets, and interaction events add subscription details with coordinates fetched
 * from the repository. The two type checks are independent, so an event matching both receives
 * both groups before the single trackEvent call.
 */
package app.tracking.kraken

import analytics.snippets.ContentElementSnippet
import analytics.snippets.InteractionDetailsSnippet
import analytics.snippets.SubscriptionDetailsSnippet
import analytics.krakenString
import app.brochure9.simpleString
import app.tracking.event.ContentElementActionEvent
import app.tracking.event.ElementActionEvent
import app.tracking.event.InteractionEvent
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.AdSnippet
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kraken.event.EventName

internal class UiInteractionTracker(
    private val krakenV3Tracker: TrackingRepository,
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {

        // event is of type ElementActionEvent
        if (event !is ElementActionEvent) return

        val krakenEvent = krakenV3Tracker.buildEvent(EventName.UiInteraction, event)

        with(krakenEvent.snippets) {
            // Interaction details
            add(
                InteractionDetailsSnippet(
                    feature = event.feature.krakenString(),
                    childFeature = event.childFeature?.krakenString(),
                    element = event.element,
                    action = event.action.typeString,
                    index = event.index?.toString(),
                ),
            )

            // Content fields are passed through as given, with the two content types converted to
            // their kraken strings when present.
            if (event is ContentElementActionEvent) {
                // Content details
                add(
                    ContentEngagementSnippet(
                        contentId = event.contentId,
                        contentType = event.contentType?.krakenString(),
                        advertiserId = event.advertiserId,
                        parentContentId = event.parentContentId,
                        parentContentType = event.parentContentType?.krakenString(),
                        contentOrigin = event.contentOrigin,
                        pageNumber = event.pageNumber,
                    ),
                )

                // Ad details
                val placement = event.placement
                val format = event.format
                // Placement and format are read into locals so the null checks smart-cast them.
                // The ad snippet needs both, and a missing content id becomes an empty unit id.
                if (placement != null && format != null) {
                    add(
                        AdSnippet(
                            unitId = event.contentId ?: "",
                            placement = placement.simpleString,
                            format = format.simpleString(),
                        ),
                    )
                }

                // Element details
                event.isSeen?.let {
                    // A null isSeen adds no element snippet; true maps to seen and false to
                    // unseen.
                    add(ContentElementSnippet(status = if (it) "seen" else "unseen"))
                }
            }
            if (event is InteractionEvent) {

                // Coordinates come from the repository's current geo info, not from the event, and
                // are fetched only for interaction events. A null entity name becomes empty text,
                // and sourceId is always sent as null.
                val geoSnippet = krakenV3Tracker.fetchGeoInfo()

                // Subscription details
                add(
                    SubscriptionDetailsSnippet(
                        entityName = event.entityName ?: "",
                        subscriptionType = event.type.krakenString(),
                        origin = event.feature.krakenString(),
                        lat = geoSnippet.lat,
                        lng = geoSnippet.lng,
                        uuid = event.uuid,
                        sourceId = null,
                    ),
                )
            }
        }

        krakenV3Tracker.trackEvent(krakenEvent)
    }
}
