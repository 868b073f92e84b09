/*
 * An offer's condition as optional free text, an optional loyalty program requirement, or both.
 */
package com.taltatia.api.content.data.model

import androidx.annotation.Keep
import app.serialization.SerializedName

@Keep
data class OfferConditionNetworkModel(
    @SerializedName("other")
    val other: String?,

    @SerializedName("loyaltyProgram")
    val loyaltyProgramCondition: LoyaltyProgramConditionNetworkModel?
)
