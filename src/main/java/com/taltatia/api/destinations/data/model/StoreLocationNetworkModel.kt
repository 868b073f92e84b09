/*
 * A store id with its latitude and longitude, read from the id, lat and lng keys.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class StoreLocationNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
)
