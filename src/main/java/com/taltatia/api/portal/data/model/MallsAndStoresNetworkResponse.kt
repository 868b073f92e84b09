/*
 * Holds the malls and stores lists of one response; either list may be null.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class MallsAndStoresNetworkResponse(
    @SerializedName("malls") val malls: List<MallNetworkModel>?,
    @SerializedName("stores") val stores: List<StoreNetworkModel>?
)
