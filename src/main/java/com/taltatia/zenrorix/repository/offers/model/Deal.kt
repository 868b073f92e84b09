/*
 * Holds one deal's type, texts, frequency, loyalty-card requirement and optional price.
 */
package com.taltatia.zenrorix.repository.offers.model

data class Deal(
    val type: DealType,
    val description: String,
    val condition: String,
    val frequency: Frequency?,
    val requiresLoyaltyCard: Boolean = false,
    val loyaltyProgramName: String?,
    val price: Price?
)
