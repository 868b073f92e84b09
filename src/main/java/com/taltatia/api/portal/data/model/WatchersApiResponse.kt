/*
 * Top-level network response: a udid string plus its list of WatcherNetworkModel entries.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

data class WatchersApiResponse(
    @SerializedName("udid")
    val udid: String,
    @SerializedName("watchers")
    val watchers: List<WatcherNetworkModel>
)
