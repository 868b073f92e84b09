/*
 * Holds a price as either one amount or a min and max range, plus display text.
 */
package com.taltatia.zenrorix.repository.offers.model

data class Price(
    val currencyCode: String,
    val displayAmount: String,
    val amount: Double? = null,
    val minAmount: Double? = null,
    val maxAmount: Double? = null
) {
    /**
     * Set once at construction; true only when amount is null and both bounds are present.
     */
    val isRange: Boolean = amount == null && minAmount != null && maxAmount != null
}
