/*
 * Wraps the top-level LoyaltyPrograms array of the response JSON.
 */
package com.taltatia.api.staticweb.data.model

import app.serialization.SerializedName

data class LoyaltyProgramsListApiReponse(
    @SerializedName("LoyaltyPrograms")
    val loyaltyPrograms: List<LoyaltyProgramNetworkModel>,
)
