package app.brochure4

import E4.j_2

/**
 * A condition may carry other text, a loyalty program, or both; toPriceDto reads each separately.
 */
data class OfferConditionDto(
    @j_2("other") val other: String?,
    @j_2("loyaltyProgram") val loyaltyProgramCondition: LoyaltyProgramConditionDto?
)
