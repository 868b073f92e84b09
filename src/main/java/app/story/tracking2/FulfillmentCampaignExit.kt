/*
 * Exit counterpart of the campaign enter event, without its uuid or external tracking.
 */
package app.story.tracking2

import app.story.model.Story
import com.taltatia.common.event.TrackingEvent

data class FulfillmentCampaignExit(
    val engagementUUID: String,
    val story: Story,
    val fulfillmentCampaignId: String,
) : TrackingEvent()
