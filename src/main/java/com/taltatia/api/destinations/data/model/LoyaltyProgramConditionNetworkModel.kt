/*
 * Names a loyalty program condition and flags whether it is card-based.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class LoyaltyProgramConditionNetworkModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("isCard")
    val isCard: Boolean
)
