/*
 * Mirrors one loyalty program entry of the static JSON; SerializedName maps wire keys such as
 * image-bg-color and authentication onto differently named properties.
 */
package com.taltatia.api.staticweb.data.model

import app.serialization.SerializedName

data class LoyaltyProgramNetworkModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("authentication")
    val authenticationMethod: String,
    @SerializedName("image-bg-color")
    val imageBgColor: String,
    @SerializedName("retailers")
    val retailers: List<RetailerNetworkModel>
)
