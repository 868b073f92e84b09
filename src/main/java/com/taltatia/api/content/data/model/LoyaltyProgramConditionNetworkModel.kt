/*
 * Names a loyalty program an offer condition refers to and flags whether it is a card.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class LoyaltyProgramConditionNetworkModel(
    @SerializedName("name")
    val name: String,

    @SerializedName("isCard")
    val isCard: Boolean
)
