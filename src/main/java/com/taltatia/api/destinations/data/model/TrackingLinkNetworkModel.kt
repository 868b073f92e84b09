/*
 * Holds one optional tracking link href, which defaults to null.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class TrackingLinkNetworkModel constructor(
    @SerializedName("href") val href: String? = null
)
