/*
 * Carries latitude, longitude, a sort string and user state, serialized under the keys lat, lng,
 * sort and userState.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class ShelfRequest(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("sort") val sort: String,
    @SerializedName("userState") val userState: UserState
)
