/*
 * Story tracking payload passed to EventSnippet under "story", built only through its two
 * companion factories because the constructor is private. ofEngagement fills the campaign-level
 * fields and leaves both snippet ids null, while create requires every field.
 */
package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import app.serialization.SerializedName

data class StorySnippet private constructor(
    @SerializedName("story_snippet_id")
    private val storySnippetId: String?,
    @SerializedName("fulfillment_campaign_engagement_uuid")
    val fulFillmentCampaignEngagementUuid: String,
    @SerializedName("story_snippet_engagement_uuid")
    private val storySnippetEngagementUuid: String?,
    @SerializedName("publisher_id")
    private val publisherId: String,
    @SerializedName("fulfillment_campaign_id")
    private val fulfillmentCampaignId: String,
) : EventSnippet("story") {

    companion object {
        /**
         * The given storyEngagementUuid is stored as fulFillmentCampaignEngagementUuid;
         * storySnippetId and storySnippetEngagementUuid stay null, so
         * getStorySnippetEngagementUuid returns null for these snippets.
         */
        fun ofEngagement(
            storyEngagementUuid: String,
            publisherId: String,
            fulfillmentCampaignId: String,
        ): StorySnippet {
            return StorySnippet(
                storySnippetId = null,
                fulFillmentCampaignEngagementUuid = storyEngagementUuid,
                storySnippetEngagementUuid = null,
                publisherId = publisherId,
                fulfillmentCampaignId = fulfillmentCampaignId,
            )
        }

        /**
         * Takes every field as non-null, so a snippet made here always has both snippet ids set.
         */
        fun create(
            storySnippetId: String,
            fulfillmentCampaignEngagementUuid: String,
            storySnippetEngagementUuid: String,
            publisherId: String,
            fulfillmentCampaignId: String,
        ): StorySnippet {
            return StorySnippet(
                storySnippetId = storySnippetId,
                fulFillmentCampaignEngagementUuid = fulfillmentCampaignEngagementUuid,
                storySnippetEngagementUuid = storySnippetEngagementUuid,
                publisherId = publisherId,
                fulfillmentCampaignId = fulfillmentCampaignId,
            )
        }
    }

    /**
     * Kept from shrinking; null for snippets from ofEngagement.
     */
    @Keep
    fun getStorySnippetEngagementUuid() = storySnippetEngagementUuid
}
