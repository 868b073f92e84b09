/*
 * Receives every TrackingEvent but acts only on FulfillmentCampaignEnter and ignores all others.
 * It records the event as a FulfillmentCampaignEnter event with a StorySnippet that ofEngagement
 * builds from the engagement UUID, the story publisher's string id and the fulfillment campaign
 * id.
 */
package app.tracking.kraken

import app.story.tracking2.FulfillmentCampaignEnter
import app.tracking4.TrackingEventHandler
import app.tracking7.TrackingRepository
import com.taltatia.common.event.TrackingEvent
import com.taltatia.tracking.kraken.snippets.StorySnippet
import kraken.event.EventName

class FulfillmentCampaignEnterTracker(
    private val krakenV3Tracker: TrackingRepository
) : TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event is FulfillmentCampaignEnter) {
            // copy sets the built event's uuid to the incoming event's uuid, and the snippet is
            // then added to that copy.
            krakenV3Tracker.buildEvent(EventName.FulfillmentCampaignEnter, event).copy(uuid = event.uuid).apply {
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
