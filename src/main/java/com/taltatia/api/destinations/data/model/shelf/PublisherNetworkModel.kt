/*
 * Holds a publisher's numeric id, name and type string as read from JSON.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

data class PublisherNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String
)
