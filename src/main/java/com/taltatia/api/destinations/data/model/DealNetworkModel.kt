/*
 * Holds one deal as received from the network: a required type plus optional description,
 * conditions, frequency, min and max amounts and currency code.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class DealNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String?,
    @SerializedName("conditions") val conditions: List<OfferConditionNetworkModel>?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("max") val max: Double?,
    @SerializedName("min") val min: Double?,
    @SerializedName("currencyCode") val currencyCode: String?,
)
