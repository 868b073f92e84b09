/*
 * One offer condition, holding free text and a loyalty program requirement, each optional.
 */
package com.taltatia.api.destinations.data.model

import app.serialization.SerializedName

data class OfferConditionNetworkModel(
    @SerializedName("other") val other: String?,
    @SerializedName("loyaltyProgram") val loyaltyProgramCondition: LoyaltyProgramConditionNetworkModel?
)
