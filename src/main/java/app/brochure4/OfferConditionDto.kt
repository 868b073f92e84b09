/*
 * One deal condition: free text in other, a loyalty program, or both, each optional.
 */
package app.brochure4

import app.serialization.SerializedName

data class OfferConditionDto(
    @SerializedName("other") val other: String?,
    @SerializedName("loyaltyProgram") val loyaltyProgramCondition: LoyaltyProgramConditionDto?
)
