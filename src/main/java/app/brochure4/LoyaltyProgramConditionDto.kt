/*
 * Names a loyalty program; the price mapping reads isCard to set requiresLoyaltyCard.
 */
package app.brochure4

import app.serialization.SerializedName

data class LoyaltyProgramConditionDto(
	@SerializedName("name") val name: String,
	@SerializedName("isCard") val isCard: Boolean,
)
