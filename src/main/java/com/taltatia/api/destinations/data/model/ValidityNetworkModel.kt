/*
 * Optional start and end dates of a validity window, each defaulting to null.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

import java.util.Date

data class ValidityNetworkModel(
    @SerializedName("startDate") val startDate: Date? = null,
    @SerializedName("endDate") val endDate: Date? = null
)
