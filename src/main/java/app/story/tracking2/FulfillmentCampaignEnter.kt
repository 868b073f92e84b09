/*
 * Tracking event for entering a fulfillment campaign within a story engagement; each instance gets
 * a generated uuid unless one is passed, and copy() keeps it.
 */
package app.story.tracking2

import app.common.UuidProvider
import app.story.model.Story
import app.tracking.model.ExternalTracking
import com.taltatia.common.event.TrackingEvent

data class FulfillmentCampaignEnter(
    val uuid: String = UuidProvider.generateUuid(),
    val engagementUUID: String,
    val story: Story,
    val fulfillmentCampaignId: String,
    val externalTracking: ExternalTracking,
) : TrackingEvent()
