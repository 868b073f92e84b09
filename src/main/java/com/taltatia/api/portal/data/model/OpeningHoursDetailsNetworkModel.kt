/*
 * Carries opening-hours details as received; every field is nullable, so callers must handle null
 * for each one.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class OpeningHoursDetailsNetworkModel(
    @SerializedName("displayInfo") val displayInfo: String?,
    @SerializedName("nextStatusChange") val nextStatusChange: Int?,
    @SerializedName("status") val status: String?
)
