/*
 * Holds one retailer's id and name as nested in a loyalty program.
 */
package com.taltatia.api.staticweb.data.model

import app.serialization.SerializedName

data class RetailerNetworkModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
