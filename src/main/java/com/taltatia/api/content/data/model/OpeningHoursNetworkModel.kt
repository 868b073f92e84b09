package com.taltatia.api.content.data.model

import com.taltatia.data.serializer.json.SerializedName

/**
 * Either list can be null when the payload omits it.
 */
data class OpeningHoursNetworkModel(
    @SerializedName("regularOpeningHours") val regularOpeningHours: List<RegularOpeningHourNetworkModel>?,
    @SerializedName("specialOpeningHours") val specialOpeningHours: List<SpecialOpeningHoursNetworkModel>?
)
