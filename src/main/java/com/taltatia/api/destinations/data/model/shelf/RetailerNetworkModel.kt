/*
 * Holds a retailer's numeric id and name as read from JSON.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class RetailerNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
)
