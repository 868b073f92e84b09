package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

internal data class DbcNetworkModel(
    @SerializedName("slotId")
    val slotId: Long,
    @SerializedName("brochureId")
    val brochureId: Long?,
    @SerializedName("page")
    val page: Int?, // start from 1
    @SerializedName("campaignChannel")
    val campaignChannel: String
) {

}
