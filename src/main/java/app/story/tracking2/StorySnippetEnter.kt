/*
 * Tracking event for entering a story snippet, tied to its engagement and fulfillment campaign.
 */
package app.story.tracking2

import app.brochure9.StorySnippetId
import app.story.model.Story
import com.taltatia.common.event.TrackingEvent

data class StorySnippetEnter(
    val engagementUUID: String,
    val story: Story,
    val storyItemId: StorySnippetId,
    val fulfillmentCampaignId: String,
) : TrackingEvent()
