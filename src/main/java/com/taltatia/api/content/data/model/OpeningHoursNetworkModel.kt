/*
 * Groups regular and special opening hours from the network; either list may be null when absent.
 */
package com.taltatia.api.content.data.model

import app.serialization.SerializedName

data class OpeningHoursNetworkModel(
    @SerializedName("regularOpeningHours") val regularOpeningHours: List<RegularOpeningHourNetworkModel>?,
    @SerializedName("specialOpeningHours") val specialOpeningHours: List<SpecialOpeningHoursNetworkModel>?
)
