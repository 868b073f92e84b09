/*
 * Top-level shelf payload: campaign details plus the list of placed content entries.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class TopicShelfNetworkResponse(
    @SerializedName("details") val details: TopicShelfCampaignNetworkModel,
    @SerializedName("contents") val contents: List<TopicShelfContentNetworkModel>,
)
