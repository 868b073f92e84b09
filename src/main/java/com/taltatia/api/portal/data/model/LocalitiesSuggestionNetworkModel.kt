/*
 * One locality suggestion whose display name comes from the JSON key representation, together with
 * its coordinates.
 */
package com.taltatia.api.portal.data.model

import app.serialization.SerializedName

internal data class LocalitiesSuggestionNetworkModel(
    @SerializedName("representation")
    val name: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
