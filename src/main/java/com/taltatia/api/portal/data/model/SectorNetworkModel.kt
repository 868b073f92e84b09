/*
 * Holds one sector's id, its name and four icon URLs as plain strings; unlike the mall and
 * opening-hours models, every field here is non-nullable.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class SectorNetworkModel(
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("id") val id: Long,
    @SerializedName("mobileIconUrl") val mobileIconUrl: String,
    @SerializedName("mobileOffersIconUrl") val mobileOffersIconUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("smallIconUrl") val smallIconUrl: String
)
