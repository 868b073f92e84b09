package app.story.model

import app.brochure9.StorySnippetId
import app.tracking.model.ExternalTracking

/**
 * A snippet.
 */
data class StorySnippet(
    val id: StorySnippetId,
    val linkout: StoryLinkout?,
    val externalTracking: ExternalTracking,
    val content: SnippetContent,
    val fulfillmentCampaignId: String
)
