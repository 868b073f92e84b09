package app.brochure4

import E4.j_2

/**
 * isCard decides whether toPriceDto treats a deal as a loyalty card price.
 */
data class LoyaltyProgramConditionDto(
	@j_2("name") val name: String,
	@j_2("isCard") val isCard: Boolean,
)
