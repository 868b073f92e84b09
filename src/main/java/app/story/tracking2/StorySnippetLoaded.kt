/*
 * Marks a story snippet as loaded, with the same fields as the snippet enter and exit events.
 */
package app.story.tracking2

import app.brochure9.StorySnippetId
import app.story.model.Story
import com.taltatia.common.event.TrackingEvent

data class StorySnippetLoaded(
    val engagementUUID: String,
    val story: Story,
    val storyItemId: StorySnippetId,
    val fulfillmentCampaignId: String,
) : TrackingEvent()
