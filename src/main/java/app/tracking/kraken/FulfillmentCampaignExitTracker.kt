/*
 * Receives every TrackingEvent but acts only on FulfillmentCampaignExit. It records the event as a
 * FulfillmentCampaignExit event with a StorySnippet that ofEngagement builds from the engagement
 * UUID, the publisher's string id and the fulfillment campaign id.
 */
package app.tracking.kraken

import app.story.tracking2.FulfillmentCampaignExit
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.StorySnippet
import kraken.event.EventName

class FulfillmentCampaignExitTracker(
    private val krakenV3Tracker: TrackingRepository
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event is FulfillmentCampaignExit) {
            // Unlike the enter tracker, this event keeps the uuid that buildEvent gave it instead
            // of taking event.uuid.
            krakenV3Tracker.buildEvent(EventName.FulfillmentCampaignExit, event).apply {
                snippets.add(
                    StorySnippet.ofEngagement(
                        event.engagementUUID,
                        event.story.publisher.id.stringId,
                        event.fulfillmentCampaignId
                    )
                )
            }.also { krakenV3Tracker.trackEvent(it) }
        }
    }

}
