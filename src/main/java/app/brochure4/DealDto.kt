/*
 * Describes one deal read from JSON. Only type is required, and every other field may be null.
 * unitPrice is bound to the priceByBaseUnit key rather than to a key of its own name.
 */
package app.brochure4

import app.serialization.SerializedName

data class DealDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("conditions")
    val conditions: List<OfferConditionDto>?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("max")
    val max: Double?,
    @SerializedName("min")
    val min: Double?,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("priceByBaseUnit")
    val unitPrice: String?
)
