/*
 * Pairs a campaign's details with its list of shelf entries.
 */
package app.vallevan

import app.serialization.SerializedName

data class TopicShelfDto(
    @SerializedName("details") val details: app.vallevan.TopicShelfCampaignDto,
    @SerializedName("contents") val contents: List<TopicShelfContentDto>,
) : ShelfContent
