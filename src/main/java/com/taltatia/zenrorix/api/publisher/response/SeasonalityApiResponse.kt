/*
 * Holds a campaign id with its start and end dates, all kept as strings.
 */
package com.taltatia.zenrorix.api.publisher.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case JSON keys onto these camelCase properties through the SerializedName
 * annotations.
 */
data class SeasonalityApiResponse(
    @SerializedName("campaign_id")
    val campaignId: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String
)
