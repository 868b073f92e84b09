/*
 * Describes a deal. Only type is required; description, conditions, frequency, min, max and
 * currency may be null.
 */
package com.taltatia.zenrorix.api.v2.model

data class DealNetworkModel (

    val type: String,
    val description: String?,
    val conditions: List<OfferCondition>?,
    val frequency: String?,
    val max: Double?,
    val min: Double?,
    val currencyCode: String?
)
