/*
 * Exit counterpart of the snippet enter event, with the same four fields in order.
 */
package app.story.tracking2

import app.brochure9.StorySnippetId
import app.story.model.Story
import com.taltatia.common.event.TrackingEvent

data class StorySnippetExit(
    val engagementUUID: String,
    val story: Story,
    val storyItemId: StorySnippetId,
    val fulfillmentCampaignId: String,
) : TrackingEvent()
