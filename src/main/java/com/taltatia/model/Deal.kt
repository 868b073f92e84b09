/*
 * Holds one deal; a loyalty card is not required unless set, and frequency and price may be null.
 */
package com.taltatia.model

data class Deal(
    val type: DealType,
    val description: String,
    val condition: String,
    val frequency: Frequency?,
    val requiresLoyaltyCard: Boolean = false,
    val loyaltyProgramName: String?,
    val price: Price?
)
